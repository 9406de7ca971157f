/*
 * Connects the shared slot logic in VideoMicHandler to the live engine control that the host
 * supplies. showOnMicVideo does one of two things: when the signed-in user holds the slot, it
 * starts local camera capture and audio send; otherwise it plays and receives the slot user's
 * stream. stopCurrentVideo undoes whichever of the two is open. The capturing and playingUserId
 * fields record what is open, so repeated show calls start nothing twice and a stop closes only
 * what was started. Room connect and disconnect and key frame events feed these same two paths and
 * then refresh the view.
 */
package com.vallenix.tutor.live.module.mic.videomic.video

import com.vallenix.engine.sdk.api.CameraEventsHandler
import com.elmedor.common.log.Logger2

/**
 * The live video mic in the engine: while the own user is on the mic it captures the own camera
 * and sends the own audio; another user's video and audio are received and shown instead.
 */
class GroupVideoMicHandler @JvmOverloads constructor(
    private val host: LiveVideoMicView,
    isTablet: Boolean = false
) : VideoMicHandler(isTablet), CameraEventsHandler {
    private var capturing = false
    private var playingUserId = 0
    /**
     * Set only by onKeyframeReceived for the slot's user; together with capturing it decides the
     * speaking mark.
     */
    private var hasKeyframe = false

    private val isSelfOnMic: Boolean
        get() = currentUser != null && currentUserId == user?.id

    override fun showOnMicVideo() {
        val ctrl = host.liveEngineCtrl ?: return
        val videoView = view?.videoView ?: return
        // Nothing starts before the engine connects or while the slot is off; onRoomConnected
        // repeats the call once connected.
        if (!ctrl.isConnected() || !micOn) return
        if (isSelfOnMic) {
            if (!capturing) {
                capturing = true
                ctrl.startVideoCapture(VIDEO_TYPE, videoView, this)
                ctrl.startAudioSend()
            }
        } else if (playingUserId != currentUserId) {
            playingUserId = currentUserId
            ctrl.playVideo(playingUserId, VIDEO_TYPE, videoView)
            ctrl.startReceiveAudio(playingUserId)
        }
        refreshView()
    }

    override fun stopCurrentVideo() {
        val ctrl = host.liveEngineCtrl
        if (capturing) {
            capturing = false
            ctrl?.stopVideoCapture(VIDEO_TYPE)
            ctrl?.stopAudioSend()
        }
        // Zero means no remote stream is open, the same value currentUserId gives for an empty
        // slot.
        if (playingUserId != 0) {
            ctrl?.closeVideo(playingUserId, VIDEO_TYPE)
            ctrl?.stopReceiveAudio(playingUserId)
            playingUserId = 0
        }
        hasKeyframe = false
    }

    override fun isSpeaking(): Boolean = capturing || hasKeyframe

    fun onRoomConnected() {
        showOnMicVideo()
    }

    fun onRoomDisconnected() {
        stopCurrentVideo()
        refreshView()
    }

    fun onKeyframeReceived(userId: Int, isOn: Boolean) {
        // Key frame events for any other user are ignored.
        if (userId == currentUserId) {
            hasKeyframe = isOn
            refreshView()
        }
    }

    override fun onCameraOpening(cameraName: String?) {}

    override fun onFirstFrameAvailable() {}

    override fun onCameraClosed() {}

    override fun onCameraDisconnected() {}

    override fun onCameraFreezed(errorDescription: String?) {
        Logger2.tag("VideoMic")
        Logger2.log("camera freezed: $errorDescription")
    }

    override fun onCameraError(errorDescription: String?) {
        Logger2.tag("VideoMic")
        Logger2.log("camera error: $errorDescription")
    }

    companion object {
        private const val VIDEO_TYPE = 0
    }
}
