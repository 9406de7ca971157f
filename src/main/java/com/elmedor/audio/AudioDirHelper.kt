package com.elmedor.audio

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import com.elmedor.android.common.util.AppContext
import com.elmedor.audio.sherpa.SherpaTtsEngine
import java.io.File

/**
 * Folders of the speech engines and the worker threads they run on.
 */
object AudioDirHelper {
    /**
     * Emoji and their joiners, which the engines cannot speak.
     */
    val emojiRegex = Regex("[\\x{1F000}-\\x{1FAFF}\\x{2600}-\\x{27BF}\\x{2B00}-\\x{2BFF}\\x{FE0F}\\x{200D}]")

    fun createHandler(name: String): Handler {
        val thread = HandlerThread(name)
        thread.start()
        return Handler(thread.looper)
    }

    /**
     * The folder name under the app's files folder, and child inside it when given; null when it cannot be made.
     */
    fun getOrCreateDir(context: Context, name: String, child: String?): File? {
        val dir = if (child.isNullOrBlank()) File(context.filesDir, name) else File(File(context.filesDir, name), child)
        return if (dir.isDirectory || dir.mkdirs()) dir else null
    }

    fun audioModelsDir(): File = File(AppContext.getApplicationContext().filesDir, "audio_models")

    /**
     * Sentences spoken by the offline engine, per model, so that another model's voice is never reused.
     */
    fun sherpaAudiosDir(): File? =
        getOrCreateDir(AppContext.getApplicationContext(), "sherpa_audios", SherpaTtsEngine.cachedVersion)

    fun sherpaTopicHintAudiosDir(): File? =
        getOrCreateDir(AppContext.getApplicationContext(), "sherpa_topic_hint_audios", SherpaTtsEngine.cachedVersion)
}
