/*
 * Plays back recorded mic state in a replay. It only displays video and sends nothing. Every
 * on-mic change goes through switchOnMicUser, which updates a ReplayVideoMicPresenter2 and ties
 * view visibility to whether anyone is on mic. Turning the panel inactive clears the on-mic user.
 * A handled message sets the handler's slim-mode flags from the room config and the episode
 * lifecycle.
 */
package com.vallenix.tutor.live.module.mic.videomic

import android.os.Message
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.common.mvp.BaseCoroutineP
import com.vallenix.tutor.live.engine.ReplayEngineController
import com.vallenix.tutor.live.engine.wrappers.lecture.base.UserEntry
import com.vallenix.tutor.live.engine.wrappers.lecture.mic.RoomOnMicState
import com.vallenix.tutor.live.module.mic.MicSubType
import com.vallenix.tutor.live.module.mic.MicTypeProvider
import com.vallenix.tutor.live.module.mic.ReplayMicCallback
import com.vallenix.tutor.live.module.mic.videomic.video.ReplayVideoMicPresenter2
import com.vallenix.tutor.live.module.mic.videomic.video.ReplayVideoMicView

class ReplayVideoMicPresenter : BaseCoroutineP<VideoMicViewImpl>(), MicTypeProvider, ReplayMicCallback, ReplayVideoMicView {
    /**
     * Built on first use. attach sets its view and user.
     */
    private val videoHandler: ReplayVideoMicPresenter2 by lazy { ReplayVideoMicPresenter2(this, false) }

    override val type: MicSubType = MicSubType.VIDEO

    private var active = false
    val isActive: Boolean
        get() = active

    private var engineCtrl: ReplayEngineController? = null

    override fun getReplayEngineCtrl(): ReplayEngineController? = engineCtrl

    override fun setReplayEngineCtrl(replayEngineCtrl: ReplayEngineController?) {
        engineCtrl = replayEngineCtrl
    }

    /**
     * Only the active-to-inactive transition matters. It clears the on-mic user, which also hides
     * the view.
     */
    private fun beforeActiveStateChanged(oldActive: Boolean, newActive: Boolean) {
        if (oldActive && !newActive) {
            switchOnMicUser(null)
        }
    }

    override fun attach(view: VideoMicViewImpl) {
        super.attach(view)
        videoHandler.apply {
            this.view = view.videoMicView
            user = LiveAndroid.getUser()
        }
    }

    /**
     * A null user means nobody is on mic. The handler is switched off, no video is shown, and the
     * view is hidden.
     */
    private fun switchOnMicUser(user: UserEntry?) {
        videoHandler.setOnMicUser(user)
        val onMic = user != null
        videoHandler.setOnMic(onMic)
        if (onMic) {
            videoHandler.showOnMicVideo()
        }
        v?.isVisible = onMic
    }

    override fun detach() {
        videoHandler.release()
        super.detach()
    }

    override fun handleMessage(msg: Message) {
        // Base handling runs before the case below.
        super.handleMessage(msg)
        when(msg.what) {
            11 -> {
                videoHandler.apply {
                    slimMode = roomInterface.roomConfig.disableTeacherVideo
                    // Defaults to false while the episode lifecycle has no value.
                    slimDisabled = roomInterface.lifecycleHelper.episodeLifecycle.value?.isSlimReplayWithVideo() ?: false
                }
            }
        }
    }

    override fun onRoomMicStateChanged(roomMicState: RoomOnMicState) {
        switchOnMicUser(roomMicState.onMicUser)
    }

    override fun onVideoKeyframeReceived(userId: Int, isOn: Boolean) {
        videoHandler.onUserLeft(userId, isOn)
    }

    override fun setActive(active: Boolean) {
        // Compares the stored flag with the new one before overwriting it.
        beforeActiveStateChanged(isActive, active)
        this.active = active
    }

    override fun getViewClass(): Class<VideoMicViewImpl> = VideoMicViewImpl::class.java
}
