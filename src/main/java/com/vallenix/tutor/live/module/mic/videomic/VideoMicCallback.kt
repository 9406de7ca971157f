package com.vallenix.tutor.live.module.mic.videomic

/**
 * What the video mic panel reports: clicks on apply, cancel and the sticker entry, and the rect
 * the panel covers. A presenter takes the clicks; the panel's listener also tells whether the
 * user is on the mic or waiting for it.
 */
interface VideoMicCallback {
    enum class StickerAction { Enable, Disable }

    val isMicActive: Boolean?
        get() = null

    val isMicPending: Boolean?
        get() = null

    fun onClickApplyBtn()

    fun onClickCancelBtn()

    fun onClickStickerEntry(visible: Boolean)

    fun onMicRectChange(width: Int, height: Int)

    fun onVideoKeyframeReceived(userId: Int, isOn: Boolean) {}

    /** A tap on the group mic's videos. */
    fun onClickVideoContainer() {}

    /** Returns whether an apply was asked for (false while on the mic or waiting). */
    fun onApply(): Boolean {
        if (isMicActive == true || isMicPending == true) return false
        onClickApplyBtn()
        return true
    }

    fun onCancel() = onClickCancelBtn()

    fun onStickerAction(action: StickerAction) = onClickStickerEntry(action == StickerAction.Enable)

    fun logLineVideo(hide: Boolean, isActive: Boolean?, isPending: Boolean?) {}
}
