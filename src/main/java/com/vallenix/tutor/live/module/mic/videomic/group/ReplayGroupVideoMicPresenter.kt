/*
 * Replays the group video mic: five ReplayVideoMicPresenter2 slots are built lazily with this
 * presenter as callback, and the replay engine controller is held for them to read. Keyframe
 * events are passed to every slot as onUserLeft. After each content update, the view is told
 * whether anyone is shown on mic.
 */
package com.vallenix.tutor.live.module.mic.videomic.group

import com.vallenix.tutor.live.engine.ReplayEngineController
import com.vallenix.tutor.live.engine.wrappers.lecture.base.UserEntry
import com.vallenix.tutor.live.module.mic.ReplayMicCallback
import com.vallenix.tutor.live.module.mic.videomic.video.ReplayVideoMicPresenter2
import com.vallenix.tutor.live.module.mic.videomic.video.ReplayVideoMicView

class ReplayGroupVideoMicPresenter :
    BaseGroupVideoMicPresenter<ReplayVideoMicPresenter2>(),
    ReplayMicCallback,
    ReplayVideoMicView {
    private var engineCtrl: ReplayEngineController? = null

    override fun getReplayEngineCtrl(): ReplayEngineController? = engineCtrl

    override fun setReplayEngineCtrl(replayEngineCtrl: ReplayEngineController?) {
        engineCtrl = replayEngineCtrl
    }
    override val handlers: ArrayList<ReplayVideoMicPresenter2> by lazy {
        ArrayList<ReplayVideoMicPresenter2>(5).apply {
            for (i in 0 until 5) {
                add(ReplayVideoMicPresenter2(this@ReplayGroupVideoMicPresenter, true))
            }
        }
    }

    override fun onVideoKeyframeReceived(userId: Int, hasFrame: Boolean) {
        handlers.forEach { it.onUserLeft(userId, hasFrame) }
    }

    override fun updateVideosContent(userEntryList: List<UserEntry>?) {
        super.updateVideosContent(userEntryList)
        // Read after the base call so it reflects the list just applied.
        v?.updateHasOnMicUsers(showingOnMicUsers.isNotEmpty())
    }
}
