package com.vallenix.tutor.live.module.mic.videomic.sticker

/** The sticker choice of the own video on the mic. */
interface StickerController {
    fun destroy()
}
