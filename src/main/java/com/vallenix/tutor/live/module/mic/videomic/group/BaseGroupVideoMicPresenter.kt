/*
 * Keeps a row of video slot handlers in step with up to five on-mic users, so that a user who
 * stays on mic keeps the same handler while the order of positions changes. Room mic state goes
 * through updateVideosContent, which reorders the handlers and the view slots together, then sets
 * each slot's speaking indicator and audio state. onGroupMicState refreshes only the audio flags
 * against the last shown list. attach binds handlers to view slots by index. setActive hides the
 * videos and clears them when the presenter turns inactive.
 */
package com.vallenix.tutor.live.module.mic.videomic.group

import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.common.data.User
import com.vallenix.tutor.live.common.mvp.BaseCoroutineP
import com.vallenix.tutor.live.engine.LogFormatter
import com.vallenix.tutor.live.engine.widget.state.GroupMicStateWidgetData
import com.vallenix.tutor.live.engine.wrappers.lecture.base.UserEntry
import com.vallenix.tutor.live.engine.wrappers.lecture.mic.RoomOnMicState
import com.vallenix.tutor.live.module.mic.GroupMicSubPresenter
import com.vallenix.tutor.live.module.mic.MicSubType
import com.vallenix.tutor.live.module.mic.MicTypeProvider
import com.vallenix.tutor.live.module.mic.videomic.video.VideoMicHandler
import com.elmedor.android.common.util.AssertUtil
import com.elmedor.common.log.Logger2

abstract class BaseGroupVideoMicPresenter<Handler : VideoMicHandler> : BaseCoroutineP<GroupVideoMicView>(), GroupMicSubPresenter, MicTypeProvider {
    private var isActive = false
    /**
     * Index i of this list must always match view slot i, because moveItem reorders both together.
     */
    abstract val handlers: ArrayList<Handler>
    /**
     * The list from the last update, used as the old order by the next updateVideosContent call.
     */
    var showingOnMicUsers: List<UserEntry> = emptyList()

    /**
     * Null means no group mic state has arrived yet, so every user is treated as having audio
     * closed.
     */
    var audioOpenUserIds: List<Int>? = null
    var self: User? = null

    override val type: MicSubType = MicSubType.GROUP_VIDEO

    // 将 index1 位置的视频移动到 index2 位置
    private fun moveItem(
        userIds: List<Int>,
        showUsers: List<UserEntry>,
        index1: Int,
        index2: Int
    ) {
        // Bad indices are reported through AssertUtil and ignored, so neither the view nor the
        // handlers are changed.
        if (index1 < 0 || index2 < 0) {
            AssertUtil.assertTrue(false, "moveItem negative index $index1 $index2 $userIds ${showUsers.map { it.userId }}", null)
            return
        }
        if (index1 >= handlers.size || index2 >= handlers.size) {
            AssertUtil.assertTrue(false, "moveItem index out of range $index1 $index2 $userIds ${showUsers.map { it.userId }}", null)
            return
        }
        if (index1 == index2) {
            return
        }

        // The view moves first and the handler list then makes the same move, which keeps the
        // handler at each index paired with its view slot.
        v?.moveVideo(index1, index2)

        // The handler is removed and reinserted. For example, moving index 0 to 2 in [A,B,C] gives
        // [B,C,A].
        val fixed = handlers[index1]
        handlers.removeAt(index1)
        handlers.add(index2, fixed)
    }

    private inline fun updateContentWithUsers(oldUsers: List<UserEntry>?, showUsers: List<UserEntry>, clear: (Int) -> Unit) {
        // A mutable copy of the handler order, as user ids, that is updated after each move so
        // later lookups see current positions.
        val oldPositionList = (oldUsers?.map { it.userId } ?: emptyList()).toMutableList()
        // The first slot past the old users, capped at the handler count. With 2 old users and 5
        // handlers it starts at 2.
        var index2 = oldPositionList.size.coerceAtMost(handlers.size)
        showUsers.forEachIndexed { index1, pbUser ->
            val existedIndex = oldPositionList.indexOfFirst { pbUser.userId == it }
            // A returning user's handler is moved to the new position so its stream is kept.
            if (existedIndex >= 0) {
                moveItem(oldPositionList, showUsers, existedIndex, index1)
                oldPositionList.removeAt(existedIndex)
                oldPositionList.add(index1, pbUser.userId)
            } else {
                // There is still an unused slot, so its handler is pulled to the new position.
                if (index2 < handlers.size) {
                    moveItem(oldPositionList, showUsers, index2, index1)

                    index2++
                    // 追加到index1位置
                    oldPositionList.add(index1, pbUser.userId)
                } else {
                    // 找到第一个不再被新列表(index1之后)占用的位置，腾给新用户
                    val offPos = (index1 until oldPositionList.size).first {
                        val uid = oldPositionList[it]
                        (index1 until showUsers.size).all { index ->
                            val newUserId = showUsers[index].userId
                            newUserId > 0 && newUserId != uid

                        }
                    }
                    moveItem(oldPositionList, showUsers, offPos, index1)

                    // The reused handler held another user's stream, so it is cleared before it is
                    // assigned again.
                    clear(index1)
                    oldPositionList.removeAt(offPos)

                    oldPositionList.add(index1, pbUser.userId)
                }
            }
        }
    }

    open fun beforeActiveStateChanged(prev: Boolean, active: Boolean) {
        // Passing null clears every slot before the videos are hidden.
        if (prev && !active) {
            updateVideosContent(null)
            v?.setVideosVisible(false)
        } else if (!prev && active) {
            v?.setVideosVisible(true)
        }
    }

    override fun detach() {
        super.detach()
        updateVideosContent(null)
    }

    override fun onGroupMicState(audioState: GroupMicStateWidgetData) {
        this.audioOpenUserIds = audioState.micOpenUserIds
        val speakingPositions = arrayListOf<Int>()
        // Positions index into showingOnMicUsers, which matches the handler order left by the last
        // update.
        showingOnMicUsers.forEachIndexed { index, user ->
            val audioOpen = audioState.micOpenUserIds?.contains(user.userId) ?: false
            handlers.getOrNull(index)?.setAudioOpen(audioOpen)
            if (audioOpen) {
                speakingPositions.add(index)
            }
        }
        v?.updateAudioOpenPositions(speakingPositions)
    }

    override fun onRoomMicStateChanged(state: RoomOnMicState) {
        updateVideosContent(state.onMicUsers)
    }

    override fun setActive(active: Boolean) {
        beforeActiveStateChanged(this.isActive, active)
        this.isActive = active
    }

    open fun isActive() = isActive

    open fun updateVideosContent(users: List<UserEntry>?) {
        // 麦上最多展示 5 个用户
        val showUsers = if (users.isNullOrEmpty()) {
            emptyList()
        } else if (users.size > 5) {
            users.subList(0, 5)
        } else {
            users
        }
        val logger = Logger2.DEFAULT
        val builder = LogFormatter.newMessage(logger, TAG, "updateVideosContent ")
        logger.d(builder.append(showUsers.map { it.userId }).toString())
        // With no users the reordering is skipped, and the loop below clears every handler.
        if (showUsers.isNotEmpty()) {
            updateContentWithUsers(showingOnMicUsers, showUsers) {
                handlers.getOrNull(it)?.clear()
            }
        }

        val speakingPositions = arrayListOf<Int>()
        handlers.forEachIndexed { index, handler ->
            if (index >= showUsers.size) {
                // Unused slots are cleared and their speaking indicators hidden.
                handler.view?.setSpeakingVisible(false)
                handler.clear()
            } else {
                val pbUser = showUsers.getOrNull(index)
                val userId = pbUser?.userId ?: 0
                // The indicator is shown only for a positive user id.
                handler.view?.setSpeakingVisible(userId > 0)

                // 用户不为空,设置音频流
                if (pbUser != null) {
                    // 检查麦上用户位置改变时视频交换是否有问题
                    val pair = handler.checkUserPosition(pbUser)
                    // This only reports through AssertUtil, and the slot is still configured.
                    AssertUtil.assertTrue(pair.first <= 0 || pair.first == pair.second, "updateVideosContent error $pair $index ${showUsers.map { it.userId }}", null)

                    // 确定音频是否开启
                    val audioOpen = audioOpenUserIds?.contains(pbUser.userId) ?: false
                    handler.setAudioOpen(audioOpen)
                    if (audioOpen) {
                        speakingPositions.add(index)
                    }
                }
            }
        }
        v?.updateAudioOpenPositions(speakingPositions)
        // Saved after the loop so the next update compares against what is now displayed.
        showingOnMicUsers = showUsers
    }

    override fun attach(v: GroupVideoMicView) {
        super.attach(v)
        self = LiveAndroid.getUser()
        // A handler whose index has no view slot keeps its previous view and user.
        handlers.forEachIndexed { index, handler ->
            v.getVideoView(index)?.let {
                handler.view = it
                handler.user = self
            }
        }
    }

    override fun getViewClass() = GroupVideoMicView::class.java

    abstract override fun onVideoKeyframeReceived(userId: Int, hasKeyframe: Boolean)

    companion object {
        private const val TAG: String = "GroupVideoMic"
    }
}
