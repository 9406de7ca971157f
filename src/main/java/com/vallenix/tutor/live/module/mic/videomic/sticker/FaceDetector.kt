package com.vallenix.tutor.live.module.mic.videomic.sticker

import com.vallenix.engine.record.AIStickerFilter
import com.vallenix.engine.render.filter.OutputBufferFilter

/**
 * Takes the own camera frames while on the mic and hands the faces found to the engine's sticker
 * filter. No face model ships with this build, so it reports none, and stickers stay unplaced.
 */
class FaceDetector(private val handler: StickerHandler) : OutputBufferFilter.OutputBufferCallback {
    override fun onOutputBuffer(data: ByteArray, width: Int, height: Int) {
        if (handler.visible) {
            handler.workHandler.post { handler.engine?.updateAIStickerFaceInfo(arrayOf<AIStickerFilter.FaceInfo>()) }
        }
    }
}
