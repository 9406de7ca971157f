/*
 * Models a chat message that is either built locally through the companion build factory or filled
 * from a received proto, and converts it to and from the send-message proto. Several fields start
 * at sentinel values that toProto treats as unset and skips. updateFromProto overwrites a scalar
 * only when the proto carries it, but replaces the styles and target team lists wholesale.
 * toString renders the object as JSON through JsonHelper.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture.chat

import com.vallenix.tutor.live.engine.radio.RadioBusinessCode
import com.vallenix.tutor.live.engine.userdata.UserDataType
import com.vallenix.tutor.live.engine.wrappers.lecture.base.Role
import com.vallenix.tutor.live.engine.wrappers.lecture.base.UserEntry
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto
import com.google.protobuf.Parser
import com.elmedor.android.common.helper.JsonHelper

/**
 * 发送聊天
 */
@RadioBusinessCode(business = 1, code = 1)
@UserDataType(type = 142)
class SendMessage : ProtoWrapper<UserDatasProto.SendMessageProto>() {

    companion object {

        const val FAKE_USER_ID = -5
        const val RICH_TYPE_NORMAL = 0
        const val RICH_TYPE_IMAGE = 1
        /**
         * When broadcast is requested, build stores this single id in targetTeamIds in place of a
         * real team id.
         */
        const val BROADCAST_FAKE_TEAM_ID = 0

        /**
         * 创建消息
         * @param styleTypes 至少一个
         * @param broadcast 是否全员广播
         */
        fun build(
                userId: Int,
                content: String,
                requestId: Int,
                nickname: String,
                teamId: Int,
                teamName: String,
                broadcast: Boolean,
                styleTypes: List<Int>
        ): SendMessage {
            // Only an empty string is rejected here, so whitespace-only content such as " " still
            // passes.
            if (content.isEmpty()) {
                throw IllegalArgumentException("content shouldn't be empty when build SendMessage")
            }
            // The check is needed because first() below would throw on an empty list, and this
            // error names the cause instead.
            if (styleTypes.isEmpty()) {
                throw IllegalArgumentException("chat style shouldn't be empty when build SendMessage")
            }
            return SendMessage().apply {
                this.userId = userId
                this.content = content
                this.requestId = requestId
                this.nickname = nickname

                // Broadcast takes precedence over teamId. For example, broadcast false with teamId
                // 7 gives [7], while teamId 0 or a negative id gives an empty list. teamId itself
                // is still stored below in every case.
                targetTeamIds = if (broadcast) {
                    mutableListOf(BROADCAST_FAKE_TEAM_ID)
                } else if (teamId > 0) {
                    mutableListOf(teamId)
                } else {
                    mutableListOf()
                }

                this.teamId = teamId
                this.teamName = teamName

                // The first style also fills the legacy single field, and every entry becomes a
                // ChatStyle. For example, [3, 5] gives styleType 3 and styles [3, 5].
                this.styleType = styleTypes.first()
                this.styles = styleTypes.map {
                    ChatStyle().apply {
                        styleType = it
                    }
                }.toMutableList()
            }
        }
    }

    // status
    var userId: Int = -1
        private set
    /**
     * build never changes this field, so a locally built message is sent with the student role.
     */
    var sendRole = Role.STUDENT
        private set


    // content
    var content: String = ""
        private set
    var nickname: String? = null
        private set
    var styleType = 0
        private set // 兼容旧的。优先使用chatStyles

    /**
     * Reads the types from styles and falls back to the single legacy styleType when that list is
     * empty, so the result is never empty. For example, a message received with only styleType 2
     * yields [2].
     */
    fun getStyles(): List<Int> =
        styles.map { it.styleType }.let {
            if (it.isEmpty()) {
                listOf(styleType)
            } else {
                it
            }
        }

    var messageId = -1
        private set
    var requestId = -1
        private set
    var richMessageType = RICH_TYPE_NORMAL
        private set
    var imageResourceId: String? = null
        private set
    var imageWidth: Int = 0
        private set
    var imageHeight: Int = 0
        private set

    // broadcast
    var targetTeamIds: MutableList<Int> = mutableListOf()
        private set
    var teamId = 0
        private set
    /**
     * Set only by build or updateFromProto, and written to the proto only when it is non-blank.
     */
    private var teamName: String? = ""
    private var styles: MutableList<ChatStyle> = mutableListOf()

    override fun parser(): Parser<UserDatasProto.SendMessageProto> {
        return UserDatasProto.SendMessageProto.parser()
    }

    override fun toString(): String {
        return JsonHelper.toJson(this)
    }

    override fun toProto(): UserDatasProto.SendMessageProto {
        val builder = UserDatasProto.SendMessageProto.newBuilder()
        // A value of -1 means the id is not known yet, so the field is left out of the proto.
        // requestId and messageId follow the same rule below.
        if (userId != -1) {
            builder.setUserId(userId)
        }
        // Nickname is always written. A null or blank one is replaced by
        // UserEntry.getDefaultNickname(userId).
        builder.setNickname(if (nickname?.isNotBlank() == true) nickname else UserEntry.getDefaultNickname(userId))
        builder.setContent(content)
        if (requestId != -1) {
            builder.setRequestId(requestId)
        }
        if (sendRole != Role.UNKNOWN) {
            builder.setSendRole(sendRole.num)
        }
        // A teamId of 0 is the default and is treated as no team.
        if (teamId != 0) {
            builder.setTeamId(teamId)
        }
        teamName?.let {
            if (it.isNotBlank()) {
                builder.setTeamName(it)
            }
        }
        // The default styleType is 0, not -1, so this writes 0 even when no style was ever set.
        // The field is skipped only for an explicit -1 taken from a proto.
        if (styleType != -1) {
            builder.setStyleType(styleType)
        }
        if (messageId != -1) {
            builder.setMessageId(messageId)
        }
        imageResourceId?.let {
            builder.setImageResourceId(it)
        }
        // These three fields are always written, even at their defaults of RICH_TYPE_NORMAL and 0.
        builder.setRichMessageType(richMessageType)
        builder.setImageWidth(imageWidth)
        builder.setImageHeight(imageHeight)
        styles.forEach {
            builder.addStyles(it.toProto())
        }
        // Ids are written in list order. For a broadcast built by build, the list holds only
        // BROADCAST_FAKE_TEAM_ID.
        targetTeamIds.forEach {
            builder.addTargetTeamIds(it)
        }

        return builder.build()
    }

    override fun updateFromProto(proto: UserDatasProto.SendMessageProto) {
        if (proto.hasUserId()) {
            userId = proto.getUserId()
        }
        if (proto.hasNickname()) {
            nickname = proto.getNickname()
        }
        if (proto.hasContent()) {
            content = proto.getContent()
        }
        if (proto.hasRequestId()) {
            requestId = proto.getRequestId()
        }
        if (proto.hasSendRole()) {
            sendRole = Role.findByNum(proto.getSendRole())
        }
        if (proto.hasTeamId()) {
            teamId = proto.getTeamId()
        }
        if (proto.hasTeamName()) {
            teamName = proto.getTeamName()
        }
        if (proto.hasStyleType()) {
            styleType = proto.getStyleType()
        }
        if (proto.hasMessageId()) {
            messageId = proto.getMessageId()
        }
        if (proto.hasRichMessageType()) {
            richMessageType = proto.getRichMessageType()
        }
        if (proto.hasImageResourceId()) {
            imageResourceId = proto.getImageResourceId()
        }
        if (proto.hasImageWidth()) {
            imageWidth = proto.getImageWidth()
        }
        if (proto.hasImageHeight()) {
            imageHeight = proto.getImageHeight()
        }

        // Clearing makes each update replace the styles. A proto without styles leaves the list
        // empty, and getStyles then falls back to styleType.
        styles.clear()
        proto.getStylesList().forEach {
            val style = ChatStyle()
            style.updateFromProto(it)
            styles.add(style)
        }

        targetTeamIds.clear()
        proto.getTargetTeamIdsList().forEach {
            targetTeamIds.add(it)
        }
    }
}
