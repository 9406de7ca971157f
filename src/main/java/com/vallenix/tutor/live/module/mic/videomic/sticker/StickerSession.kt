package com.vallenix.tutor.live.module.mic.videomic.sticker

/** The sticker choice of one mic session; it holds nothing past the session. */
class StickerSession : StickerController {
    override fun destroy() {}
}
