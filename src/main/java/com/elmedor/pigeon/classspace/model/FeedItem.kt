/*
 * Base for every feed entry kind: it holds the shared header text, ids, creation time, mention
 * flags and the list of emoji reactions. It also holds display state marked transient, so
 * serializers that honor the JVM transient flag skip it. Most fields have private setters, so only
 * this class changes them from Kotlin; batchId and selfEmoji stay writable from outside.
 */
package com.elmedor.pigeon.classspace.model

import com.elmedor.android.mediator.Mediator
import com.elmedor.pigeon.common.model.IData
import com.elmedor.pigeon.model.common.classspace.EmojiType

sealed class FeedItem : IData {

    var classSpaceType: String? = null
        private set
    var title: String? = null
        private set
    var subtitle: String? = null
        private set

    var batchId: Long = 0L
    var feedId: Int = 0
        private set
    var createdTime: Long = 0L
        private set
    var feedInteractions: MutableList<ClassSpaceFeedInteraction>? = null
        private set
    var mentionedSelf: Boolean = false
        private set
    var mentionedAll: Boolean = false
        private set
    var selfEmoji: String? = null

    // 是否需要显示日期
    @Transient
    var showDayTime: Boolean = false

    // 表情的面板是否可见，即是否可以选择表情
    @Transient
    var isEmojiPanelVisible: Boolean = false

    // 类型
    @Transient
    var type: FeedType = FeedType.UNKNOWN

    val frogStatus: String get() = if (mentionedSelf) "mentioned" else "common"
    /**
     * True only when selfEmoji holds a non-blank string; null makes the elvis yield true, which
     * the negation turns into false.
     */
    val submittedEmoji: Boolean get() = !(selfEmoji?.isBlank() ?: true)

    /**
     * Stores the current user's emoji in selfEmoji and in feedInteractions, replacing that user's
     * entry or appending one; if feedInteractions is null, only selfEmoji changes.
     */
    fun updateSelfEmoji(type: EmojiType) {
        selfEmoji = type.desc

        val user = Mediator.userService().user
        // With no user, the id falls back to 0, so an interaction already stored under userId 0
        // would be replaced.
        val userId =  user?.id ?: 0

        val selfInteraction = ClassSpaceFeedInteraction(userId, user?.nickname ?: "", type.desc)
        val index = feedInteractions?.indexOfFirst { it.userId == userId } ?: -1
        if (index < 0) {
            feedInteractions?.add(selfInteraction)
        }
        else {
            feedInteractions?.set(index, selfInteraction)
        }
    }

    companion object {
        const val REFRESH_EMOJI_PANEL_VISIBILITY: Byte = 0x01
        const val REFRESH_USER_INFO_ACTION: Byte = 0x02
        const val REFRESH_SELF_INFO: Byte = 0x03
    }
}
