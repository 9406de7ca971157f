package com.vallenix.tutor.live.module.mic.videomic.group

import com.vallenix.tutor.live.common.mvp.MvpView
import com.vallenix.tutor.live.module.mic.videomic.VideoMicCallback
import com.vallenix.tutor.live.module.mic.videomic.video.VideoMicView2

/**
 * The group video mic: up to five on-mic videos in slots, whose open mics are marked, and the
 * own apply/cancel buttons, waiting tips, mic-open state and sticker entry.
 */
interface GroupVideoMicView : MvpView {
    fun attachPresenter(callback: VideoMicCallback)

    fun getVideoView(index: Int): VideoMicView2?

    fun moveVideo(from: Int, to: Int)

    fun setVideosVisible(visible: Boolean)

    fun updateAudioOpenPositions(positions: List<Int>)

    fun updateMicState(isSelfOnMic: Boolean, isWaitingMic: Boolean, selfHasOnMicAtThisRound: Boolean)

    fun updateOnMicState(isSelfOnMic: Boolean, isMicOpen: Boolean)

    fun setMicOpened(isOpen: Boolean)

    fun setVolumeLevel(level: Float)

    fun setWaitingTips(tips: String)

    fun setStickerEntryVisible(isVisible: Boolean)

    fun showNeedPermissionHintDialog()

    fun showEmptyHint()

    fun updateHasOnMicUsers(hasOnMicUsers: Boolean)

    fun reset()
}
