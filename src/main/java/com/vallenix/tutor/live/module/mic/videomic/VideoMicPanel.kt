package com.vallenix.tutor.live.module.mic.videomic

import com.vallenix.tutor.live.module.mic.videomic.video.VideoMicView2

/** The video mic panel: the on-mic video, the apply/cancel buttons and the sticker entry. */
interface VideoMicPanel {
    val videoMicView: VideoMicView2

    fun setMicVisible(visible: Boolean)

    fun setStatusText(text: String)

    fun updateButtons(isActive: Boolean, isPressed: Boolean)

    fun setStickerSelected(selected: Boolean)

    fun reset()

    fun setListener(listener: VideoMicCallback?)
}
