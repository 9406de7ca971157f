package com.vallenix.tutor.live.module.mic

import com.vallenix.tutor.live.module.mic.videomic.sticker.StickerHandler

/** A video mic sub presenter, which also gets the room's sticker handler. */
interface MicPresenterCallback : MicStateListener {
    fun setStickerHandler(handler: StickerHandler?)
}
