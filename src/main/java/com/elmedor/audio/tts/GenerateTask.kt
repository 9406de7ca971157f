/*
 * Synthesizes the audio file for one text on a worker thread unless the file already exists, then
 * reports success through a callback. The file name is the hex encoding of the text plus the
 * provider's format extension inside cacheDir. When a Handler is given, the callback is posted to
 * it, which TtsEngine2.postGenerate sets to the calling thread's looper.
 */
package com.elmedor.audio.tts

import android.os.Handler
import com.elmedor.android.common.util.HexUtils
import com.elmedor.audio.AudioDirHelper
import com.elmedor.common.log.Logger2
import java.io.File

class GenerateTask(
    val text: String?,
    val cacheDir: File?,
    val handler: Handler?,
    val callback: ((Boolean) -> Unit)?
) : Runnable {
    override fun run() {
        val ext = TtsEngine2.provider?.format ?: "wav"
        val filename = text?.run { HexUtils.toHex(toByteArray()).replace('/', '_') } ?: ""
        val file = File(cacheDir, "$filename.$ext")
        // Emojis are stripped before synthesis, so text made only of emojis counts as empty.
        val enhanceText = text?.replace(AudioDirHelper.emojiRegex, "")
        // An existing file or empty text both count as success and skip synthesis.
        if (enhanceText.isNullOrBlank() || file.exists()) {
            if (enhanceText.isNullOrBlank()) {
                Logger2.tag("YYTtsEngine")
                Logger2.log("generate Empty sentence=$text $enhanceText")
            }
            if (handler != null) {
                handler.post { callback?.invoke(true) }
            } else {
                callback?.invoke(true)
            }
            return
        }
        TtsEngine2.provider?.downloadModel(enhanceText, file.absolutePath) { success ->
            val ret = success && file.exists()
            if (!ret) {
                Logger2.tag("YYTtsEngine")
                Logger2.log("generate failed $enhanceText $success ${file.absolutePath}")
            }
            if (handler != null) {
                handler.post(CallbackRunnable(callback, ret))
            } else {
                callback?.invoke(ret)
            }
        }
    }
}
