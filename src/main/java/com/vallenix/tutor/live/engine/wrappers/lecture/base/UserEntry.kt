/*
 * Describes one participant (id, nickname, role, team, avatar, camera state and stream) and
 * converts it to and from UserEntryProto. Instances come from buildUserEntry or are filled by
 * updateFromProto. Because the setters are private, only these class members can change the
 * fields.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture.base

import com.vallenix.android.live.support.engine.EngineStringResources
import com.elmedor.pigeon.common.model.BaseData
import com.vallenix.tutor.live.engine.wrappers.common.StreamInfo
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto.UserEntryProto
import com.elmedor.android.common.helper.JsonHelper
import com.elmedor.android.common.util.ResourceUtils

class UserEntry : BaseData() {
    var userId: Int = 0
        private set
    var nickname: String? = ""
        private set
    var role: Role = Role.UNKNOWN
        private set
    var teamId: Int = 0
        private set
    var teamName: String? = ""
        private set
    var avatarId: String? = ""
        private set
    var isCameraAvailable: Boolean = false
        private set
    var streamInfo: StreamInfo? = null
        private set

    fun toProto(): UserEntryProto = UserEntryProto.newBuilder().also {
        it.userId = userId
        // orEmpty turns null strings into empty ones, since protobuf string setters reject null.
        it.nickname = nickname.orEmpty()
        if (role != Role.UNKNOWN) {
            it.roleValue = role.num
        }
        // Team id and name are sent only together and only for a positive id, and the role is
        // omitted when it is UNKNOWN.
        if (teamId > 0) {
            it.teamId = teamId
            it.teamName = teamName.orEmpty()
        }
        it.avatarId = avatarId.orEmpty()
        it.isCameraAvailable = isCameraAvailable
        streamInfo?.let { streamInfo -> it.streamInfo = streamInfo.toProto() }
    }.build()

    override fun toString(): String = JsonHelper.toJson(this)

    fun updateFromProto(proto: UserEntryProto) {
        // userId is always replaced, but every other field changes only when it is present in the
        // proto, so absent fields keep their earlier values.
        userId = proto.userId
        if (proto.hasNickname()) {
            nickname = proto.nickname
        }

        if (proto.hasRole()) {
            role = Role.findByNum(proto.roleValue)
        }

        if (proto.hasTeamId()) {
            teamId = proto.teamId
        }

        if (proto.hasTeamName()) {
            teamName = proto.teamName
        }

        if (proto.hasAvatarId()) {
            avatarId = proto.avatarId
        }

        if (proto.hasIsCameraAvailable()) {
            isCameraAvailable = proto.isCameraAvailable
        }

        if (proto.hasStreamInfo()) {
            // A new StreamInfo replaces the old one instead of updating it in place.
            val streamInfo = StreamInfo()
            streamInfo.updateFromProto(proto.streamInfo)
            this.streamInfo = streamInfo
        }
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun buildUserEntry(
                userId: Int,
                nickname: String? = "",
                teamId: Int = 0,
                teamName: String? = "",
                avatarId: String? = "",
                role: Role = Role.UNKNOWN): UserEntry = UserEntry().also {
            it.userId = userId
            it.nickname = nickname
            // teamName is ignored unless teamId is positive, and a blank avatarId leaves the
            // default empty string.
            if (teamId > 0) {
                it.teamId = teamId
                it.teamName = teamName
            }
            if (!avatarId.isNullOrBlank()) {
                it.avatarId = avatarId
            }
            if (role != Role.UNKNOWN) {
                it.role = role
            }
        }

        // Student label followed by the last four digits of the user id
        @JvmStatic
        fun getDefaultNickname(userId: Int): String {
            val defaultName = ResourceUtils.getString(EngineStringResources.live_student)
            // For example, 1234567 gives 4567 and 42 gives 0042, while a negative id keeps its
            // sign, so -42 gives -042.
            return defaultName + String.format("%04d", userId % 10000)
        }
    }
}
