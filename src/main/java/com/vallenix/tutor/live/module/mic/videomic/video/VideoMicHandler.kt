package com.vallenix.tutor.live.module.mic.videomic.video

import com.vallenix.tutor.live.common.data.User
import com.vallenix.tutor.live.engine.wrappers.lecture.base.UserEntry
import com.vallenix.tutor.live.module.mic.videomic.data.VideoMicViewShowType

/**
 * Shows the user on the mic in a [VideoMicView2]: name, speaking mark and the video that a
 * subclass opens in its engine.
 */
abstract class VideoMicHandler(protected val isTablet: Boolean) {
    @JvmField
    var videoMicView: VideoMicView2? = null

    @JvmField
    var currentUser: UserEntry? = null

    protected var micOn = false

    /** The signed-in user, who sends the own video when on the mic. */
    var user: User? = null

    var view: VideoMicView2?
        get() = videoMicView
        set(value) {
            videoMicView = value
            refreshView()
        }

    val currentUserId: Int
        get() = currentUser?.userId ?: 0

    open val showType: VideoMicViewShowType
        get() = VideoMicViewShowType.NORMAL

    abstract fun isSpeaking(): Boolean

    abstract fun stopCurrentVideo()

    /** The on-mic user's volume, 0 to 1. */
    open fun getVolumeLevel(userId: Int): Float = 0f

    open fun setMicEnabled(userId: Int) {}

    open fun setVolume(volume: Int) {}

    open fun startReplayVideo(userId: Int) {}

    /** Whether the user's voice is locked off in this slot. */
    open fun isVoiceLocked(): Boolean = false

    open fun refreshVideo() {}

    open fun stopVideo(userId: Int) {}

    fun setOnMicUser(user: UserEntry?) {
        // Another user on the mic: the video of the one before is closed first.
        if (currentUser != null && currentUser?.userId != user?.userId) {
            stopCurrentVideo()
        }
        currentUser = user
        refreshView()
    }

    fun setOnMic(onMic: Boolean) {
        if (micOn && !onMic) {
            stopCurrentVideo()
        }
        micOn = onMic
        refreshView()
    }

    fun refreshView() {
        videoMicView?.apply {
            setShowType(showType)
            setUserName(currentUser?.nickname)
            setSpeakingVisible(micOn && isSpeaking())
        }
    }

    /** Opens the on-mic user's video; the live handler does it in its engine. */
    open fun showOnMicVideo() {}

    /**
     * Puts [user] in this slot and shows the video; returns the slot's user id before and after,
     * which only differ when the slot was empty.
     */
    fun checkUserPosition(user: UserEntry): Pair<Int, Int> {
        val before = currentUserId
        setOnMicUser(user)
        setOnMic(true)
        showOnMicVideo()
        return before to currentUserId
    }

    /** Whether the group mic opened this user's voice: the slot shows it muted otherwise. */
    fun setAudioOpen(open: Boolean) {
        videoMicView?.setMuted(!open)
    }

    fun clear() = release()

    open fun release() {
        stopCurrentVideo()
        currentUser = null
        micOn = false
        refreshView()
    }
}
