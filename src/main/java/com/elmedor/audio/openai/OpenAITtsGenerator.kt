package com.elmedor.audio.openai

import android.content.Context
import com.elmedor.audio.AudioDirHelper
import com.elmedor.audio.tts.ModelState
import com.elmedor.audio.tts.ModelStateListener
import com.elmedor.audio.tts.TtsEngine

/**
 * Cloud speech engine: each text is fetched from the backend once and kept in the
 * "open_ai_audios" folder, which is trimmed when the engine is left.
 */
object OpenAITtsGenerator : TtsEngine {
    @JvmField
    var repo: OpenAIRepo? = null

    val handler by lazy { AudioDirHelper.createHandler("OpenAITtsGenerator") }

    private val listeners = mutableListOf<ModelStateListener>()

    private var voiceSpeed = 1f

    override fun getSpeed(): Float = voiceSpeed

    override fun setSpeed(speed: Float) {
        voiceSpeed = speed
    }

    override fun getFormat(): String = "mp3"

    override fun addModelStateListener(listener: ModelStateListener) {
        if (repo == null) repo = OpenAIRepo()
        if (!listeners.contains(listener)) listeners.add(listener)
        // The cloud engine has no model to fetch: it is ready at once.
        listener.onModelState(ModelState.BUILD_FINISHED, 1f, 0f)
    }

    override fun removeModelStateListener(listener: ModelStateListener) {
        listeners.remove(listener)
        if (listeners.isEmpty()) handler.post(OpenAITtsCacheCleaner.instance)
    }

    /**
     * Writes the speech of text to path.
     */
    override fun downloadModel(modelName: String, md5: String, callback: (Boolean) -> Unit) {
        handler.post(OpenAITtsDownloader(modelName, callback, md5))
    }

    override fun init(context: Context, preload: Boolean) {
        if (repo == null) repo = OpenAIRepo()
    }

    // The cloud engine speaks in one voice: there is no next one to move to.
    override fun nextVoice(): Boolean = false

    override fun onLowMemory() {
    }
}
