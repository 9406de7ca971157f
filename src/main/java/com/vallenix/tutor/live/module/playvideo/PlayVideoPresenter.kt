/*
 * Shows the teacher's video by following the play-video widget state from room info, widget state
 * updates and restart events. When the state is playing and the teacher is in the room, the
 * teacher's video track is opened into the view's render view, and a loading tip is shown until
 * the first keyframe of that track arrives. Otherwise the video is closed and hidden.
 * keyFrameReceived ties these steps together and is reset whenever the video is closed or
 * restarted.
 */
package com.vallenix.tutor.live.module.playvideo

import com.vallenix.tutor.live.common.mvp.BaseP
import com.vallenix.tutor.live.engine.EngineController
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.engine.widget.WidgetEvent
import com.vallenix.tutor.live.engine.widget.WidgetState
import com.vallenix.tutor.live.engine.widget.event.NotifyVideoRestartEventData
import com.vallenix.tutor.live.engine.widget.state.LivePlayVideoWidgetStateData
import com.vallenix.tutor.live.engine.widget.state.LivePlayVideoWidgetStateData.PlayStatus
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomInfo
import com.vallenix.tutor.live.frog.FrogLogger
import com.vallenix.tutor.live.module.cornerstone.CornerstoneListener
import com.vallenix.tutor.live.module.statustip.model.LoadingStatusTip

open class PlayVideoPresenter : BaseP<PlayVideoUi>(), CornerstoneListener {
    companion object {
        private const val VIDEO_TRACK_TYPE = 1
    }

    var videoCtrl: EngineController? = null
    /**
     * This is zero until attach copies the teacher id from the room config, so video calls made
     * earlier target id 0.
     */
    private var teacherId = 0
    private var playingState: LivePlayVideoWidgetStateData? = null
    private var keyFrameReceived = false

    override fun getViewClass(): Class<PlayVideoUi> {
        return PlayVideoUi::class.java
    }

    open fun isOffline(): Boolean {
        return false
    }

    override fun attach(view: PlayVideoUi) {
        super.attach(view)
        teacherId = roomInterface.roomConfig.teacherId
    }

    override fun detach() {
        closeVideo()
        super.detach()
    }

    fun onError() {
        closeVideo()
    }

    fun onVideoKeyframeReceived(userId: Int, trackType: Int) {
        // Only the first keyframe of the teacher's video track counts, and only while the widget
        // state says PLAYING; keyframes that arrive before any state is known are dropped.
        if (userId == teacherId && trackType == VIDEO_TRACK_TYPE && !keyFrameReceived) {
            playingState?.apply {
                if (playStatus() == PlayStatus.PLAYING) {
                    keyFrameReceived = true
                    roomInterface.handler.hideTip(LoadingStatusTip.VideoLoadingTip.INSTANCE)
                    v?.showVideo()
                }
            }
        }
    }

    private fun closeVideo() {
        videoCtrl?.closeVideo(teacherId, VIDEO_TRACK_TYPE)
        keyFrameReceived = false
    }

    private fun openVideo() {
        videoCtrl?.playVideo(teacherId, VIDEO_TRACK_TYPE, v?.getRenderView())
    }

    private fun isTeacherInRoom(): Boolean {
        return roomInterface.largeRoom.roomInfo?.isTeacherInRoom == true
    }

    private fun logVideoStatus(eventName: String) {
        // Nothing is logged until a play-video state is known.
        val playingState = this.playingState ?: return

        (FrogLogger.create() as FrogLogger).logger
            .extra("status", playingState.playStatus())
            .extra("keyFrameReceived", keyFrameReceived)
            .extra("isTeacherInRoom", isTeacherInRoom())
            .log("/PlayVideo/$eventName")
    }

    override fun onUserData(userData: IUserData) {
        when {
            userData is RoomInfo -> {
                // Takes the first global widget whose data is the play-video state. If there is
                // none, playingState becomes null and handlePlayVideoState leaves the current
                // video untouched.
                playingState = userData.globalWidgetStates
                    .firstOrNull { it.getWidgetData() is LivePlayVideoWidgetStateData }
                    ?.getWidgetData() as? LivePlayVideoWidgetStateData

                logVideoStatus("OnRoomInfo")

                handlePlayVideoState()
            }
            userData is WidgetEvent -> {
                val eventData = userData.getWidgetData()
                if (eventData is NotifyVideoRestartEventData) {
                    // 视频重启：重新打开视频并等待新的关键帧
                    openVideo()
                    // Resetting the flag makes handlePlayVideoState show the loading tip again in
                    // live rooms, until the restarted stream delivers a keyframe.
                    keyFrameReceived = false
                    logVideoStatus("OnNotifyVideoRestart")
                    handlePlayVideoState()
                }
            }
            userData is WidgetState<*> -> {
                val stateData = userData.getWidgetData()
                if (stateData is LivePlayVideoWidgetStateData) {
                    playingState = stateData

                    logVideoStatus("OnPlayVideoWidgetState")

                    handlePlayVideoState()
                }
            }
        }
    }

    private fun handlePlayVideoState(): Boolean {
        // Returns whether video should be playing. It returns false when no state is known, and in
        // that case no view or tip changes happen.
        return playingState?.run {
            // Both conditions are needed: for example, status PLAYING with the teacher absent
            // closes and hides the video.
            val isPlaying = playStatus() == PlayStatus.PLAYING && isTeacherInRoom()
            if (isPlaying) {
                openVideo()
                // openVideo runs on every playing update before the keyframe check; in offline
                // replay with no keyframe yet, neither the tip nor the view changes.
                if (keyFrameReceived) {
                    roomInterface.handler.hideTip(LoadingStatusTip.VideoLoadingTip.INSTANCE)
                    v?.showVideo()
                } else if (!isOffline()) { // offline 视频回放不会走该分支逻辑
                    roomInterface.handler.showTip(LoadingStatusTip.VideoLoadingTip.INSTANCE)
                    v?.showLoading()
                }
            } else {
                closeVideo()
                roomInterface.handler.hideTip(LoadingStatusTip.VideoLoadingTip.INSTANCE)
                v?.hideVideo()
            }
            isPlaying
        } ?: false
    }
}
