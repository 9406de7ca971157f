/*
 * Replay variant of the teacher video presenter. It takes the replay engine controller from
 * InstanceProvider, which setReplayEngineCtrl can replace, and disables the video when the room
 * config asks for it or the content version is below 6. Version messages are handled here and
 * never reach the base class. The toggle menu item reaches the base handling only while the view
 * is enabled.
 */
package com.vallenix.tutor.live.module.teachervideo

import android.os.Message
import com.vallenix.tutor.live.engine.EngineController
import com.vallenix.tutor.live.engine.ReplayEngineController
import com.vallenix.tutor.live.engine.ReplayEngineListener
import com.vallenix.tutor.live.module.menupanel.SlideMenuItem
import com.elmedor.android.common.util.InstanceProvider
import org.greenrobot.eventbus.EventBus

class ReplayTeacherVideoPresenter : BaseTeacherVideoPresenter<ReplayTeacherVideoView>() {
    val replayControllerCallback: ReplayEngineListener by lazy {
        ReplayTeacherVideoEngineListener(this)
    }

    /**
     * Passing null to setReplayEngineCtrl makes every video call through videoCtrl or
     * closeTeacherPlayingVideo do nothing.
     */
    private var replayEngineCtrl: ReplayEngineController? = InstanceProvider.provide(ReplayEngineController::class.java)

    override fun getViewClass(): Class<ReplayTeacherVideoView> = ReplayTeacherVideoView::class.java

    override val videoCtrl: EngineController?
        get() = replayEngineCtrl

    fun setReplayEngineCtrl(replayEngineCtrl: ReplayEngineController?) {
        this.replayEngineCtrl = replayEngineCtrl
    }

    override fun attach(view: ReplayTeacherVideoView) {
        super.attach(view)
        // Only an explicit true disables the video; a null config or flag leaves it enabled.
        if (roomInterface.roomConfig?.disableTeacherVideo == true) {
            v?.disableVideo()
        }
    }

    override fun handleMessage(msg: Message) {
        // content version message
        if (msg.what == 18) {
            onVersion(msg.arg1, msg.arg2)
        } else {
            super.handleMessage(msg)
        }
    }

    override fun onMenuItemToggleVideo(item: SlideMenuItem?) {
        // A missing view counts as disabled, and the toast call then does nothing.
        if (v?.isEnabled != true) {
            v?.showDisabledToast()
        } else {
            super.onMenuItemToggleVideo(item)
        }
    }

    private fun closeTeacherPlayingVideo() {
        replayEngineCtrl?.closeVideo(currentTeacherId, videoTrackType)
    }

    override fun closeTeacherZoneVideo() {
        super.closeTeacherZoneVideo()
        if (!isLiveDemonstration()) {
            closeTeacherPlayingVideo()
        }
    }

    private fun onVersion(earliest: Int, latest: Int) {
        // Example: earliest 1 and latest 5 span 2, so the menu item update is posted. The version
        // is then 1 with useEarliestVersion, else 5, and both are below 6, so the video is
        // disabled.
        if (earliest < 2 &&
                latest >= 2) {
            EventBus.getDefault().post(SlideMenuItem(1, null, null, false))
        }

        val version = if (roomInterface.roomConfig?.useEarliestVersion == true) earliest else latest

        // content older than version 6 cannot show the teacher video
        if (version < 6) {
            v?.disableVideo()
        }
    }
}
