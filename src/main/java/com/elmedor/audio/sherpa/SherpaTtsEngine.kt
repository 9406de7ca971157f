/*
 * Offline text-to-speech engine on sherpa-onnx's OfflineTts, whose work is posted as tasks to one
 * shared handler. Attaching a listener clears queued work, marks the engine live and replays the
 * current model state; detaching clears queued work again and either stops the engine at once
 * under low memory or schedules a release. init picks a builtin or remotely published model config
 * and posts a download task; buildConfig turns a model directory into a config, and initTts builds
 * the engine from configs. The flags initializing, generating and destroyed coordinate these steps
 * so that release is skipped during synthesis.
 */
package com.elmedor.audio.sherpa

import android.content.Context
import android.os.Handler
import com.k2fsa.sherpa.onnx.GeneratedAudio
import com.k2fsa.sherpa.onnx.OfflineTts
import com.k2fsa.sherpa.onnx.OfflineTtsConfig
import com.k2fsa.sherpa.onnx.OfflineTtsModelConfig
import com.k2fsa.sherpa.onnx.OfflineTtsVitsModelConfig
import com.elmedor.android.common.extension.ExtensionUtils
import com.elmedor.android.common.helper.AppInfo
import com.elmedor.android.common.helper.JsonHelper
import com.elmedor.android.common.log.model.CommonLogPriority
import com.elmedor.android.common.util.AppContext
import com.elmedor.audio.AudioDirHelper
import com.elmedor.audio.tts.ModelState
import com.elmedor.audio.tts.ModelStateListener
import com.elmedor.audio.tts.TtsEngine
import com.elmedor.pigeon.debuglog.DebugLogEvent
import com.elmedor.remote.config.RemoteConfig
import java.io.File
import java.lang.ref.SoftReference
import java.util.Objects

object SherpaTtsEngine : TtsEngine {
    /**
     * The first access creates the handler and joins the cache cleaner to its queue's idle
     * handlers (a posted registrar would be dropped by the first removeCallbacksAndMessages).
     */
    val handler: Handler by lazy { (AudioDirHelper.createHandler("SherpaTtsGenerator").also { it.looper.queue.addIdleHandler(IdleCacheCleaner) }) }

    /**
     * Passed as the speed argument to generate and logged as "details" by logInitDuration.
     */
    private var voiceSpeed = 0.85f

    override fun getSpeed(): Float = voiceSpeed

    override fun setSpeed(speed: Float) {
        voiceSpeed = speed
    }

    @JvmField
    var ttsRef: SoftReference<OfflineTts>? = null
    var creationTime = System.currentTimeMillis()

    val configs: List<OfflineTtsConfig> by lazy { mutableListOf() }
    @JvmField
    var configIndex = 0

    @JvmField
    var modelState: ModelState? = null
    var cachedVersion: String? = null

    /**
     * Set only while the OfflineTts constructor runs; calls arriving then queue their callback in
     * pendingActions.
     */
    var initializing: Boolean = false
    /**
     * While true, release returns without freeing the engine.
     */
    var generating: Boolean = false
    /**
     * Holds the delayed release from removeModelStateListener so onLowMemory can cancel it and
     * release at once.
     */
    var pendingRelease: Runnable? = null
    val pendingActions: MutableList<() -> Unit> by lazy { mutableListOf() }
    /**
     * Starts true, so downloadModel ignores requests until addModelStateListener has run once.
     */
    @JvmField
    var destroyed = true

    val listeners: MutableList<ModelStateListener> by lazy { mutableListOf() }

    override fun getFormat(): String = "wav"

    /**
     * Moves to the next voice of the loaded model.
     */
    override fun nextVoice(): Boolean = handler.post(VoiceRotateTask.instance)

    override fun addModelStateListener(listener: ModelStateListener) {
        pendingRelease = null
        // Clears the delayed release and any tasks still queued from the previous session.
        handler.removeCallbacksAndMessages(null)

        destroyed = false
        logEvent("onCreate", modelState?.name ?: "", null)

        modelState?.also {
            // With a built model the listener gets progress 1 and init jumps the queue; the method
            // then returns before the listener is added to listeners.
            if (it == ModelState.BUILD_FINISHED) {
                listener.onModelState(it, 1f, 0f)
                handler.postAtFrontOfQueue(SherpaTtsInitTask.instance)
                return
            }

            // DOWNLOADING reports progress 0; every other state reports 1.
            listener.onModelState(it, if (it == ModelState.DOWNLOADING) 0f else 1f, 0f)
        }

        if (!listeners.contains(listener)) listeners.add(listener)
    }

    override fun removeModelStateListener(listener: ModelStateListener) {
        logEvent("onDestroy", modelState?.name ?: "", null)

        if (listeners.contains(listener)) listeners.remove(listener)
        destroyed = true

        // Dropping queued tasks also cancels any earlier delayed release before a new one is
        // scheduled.
        handler.removeCallbacksAndMessages(null)
        val lowMemoryInfo = ExtensionUtils.getLowMemoryInfo(AppContext.getApplicationContext())
        // With low-memory details present, the stop task is posted at once and pendingRelease
        // stays unset. Otherwise release waits 5 s, and addModelStateListener can cancel it or
        // onLowMemory can run it early.
        if (!lowMemoryInfo?.second.isNullOrBlank()) {
            DebugLogEvent.create().also {
                it.params["errorType"] = lowMemoryInfo?.first.toString()
                it.params["details"] = lowMemoryInfo?.second.toString()
                Objects.toString(it.params)
            }.log(CommonLogPriority.P2, "/YYAudio/LowMemory")
            handler.post(SherpaTtsStopTask.instance)
        }
        else handler.postDelayed(Runnable { release() }.also { pendingRelease = it }, 5000L)
    }

    override fun downloadModel(modelName: String, modelPath: String, onResult: (Boolean) -> Unit) {
        // Queued work is cleared first; a ModelLoadTask is posted only between
        // addModelStateListener and removeModelStateListener.
        handler.removeCallbacksAndMessages(null)
        if (destroyed) return
        handler.post(ModelLoadTask(modelName, modelPath, onResult))
    }

    override fun init(context: Context, remote: Boolean) {
        // Runs only when no state is set yet or the state is still FETCHING_CONFIG.
        modelState?.also { if (it != ModelState.FETCHING_CONFIG) return }

        val modelName = "coqui-en-ljspeech"
        val builtinConfig = ModelConfig(modelName, "d27ecdd63484553e6937f895deba8c90", "16cf3a7d5d7f6db8f910d9cff11c868f")

        // The elvis fallback covers remote false, an empty "[]" list, no version at or below the
        // app's, and a match with a null config; each ends up with builtinConfig.
        val config = if (!remote) builtinConfig else {
            val versions = RemoteConfig.getString("published_audio_model_versions", "[]")
            if (versions.isBlank() || versions == "[]") {
                SherpaModelsDownloadWorker.log("audioModels", "no valid publishedModelsVersions $versions")
                null
            } else {
                val currentV = AppInfo.versionName()
                val modelsInfos: List<SherpaModelsDownloadWorker.Companion.ModelsInfo> =
                    JsonHelper.fromJson(versions, ModelsInfoListToken().type)
                val sortedInfos = modelsInfos.sortedWith(FunctionComparator(ModelVersionOrder.instance))
                // After sorting, the first entry whose compareVersion is at most the current app
                // version's wins.
                val validConfig = sortedInfos.firstOrNull {
                    SherpaModelsDownloadWorker.compareVersion(it.version) <= SherpaModelsDownloadWorker.compareVersion(currentV)
                }?.config
                if (validConfig == null) {
                    SherpaModelsDownloadWorker.log(
                        "modelsVersion",
                        "no valid currentV=$currentV versions=${sortedInfos.joinToString(transform = VersionTransform.instance)}"
                    )
                }
                validConfig
            }
        } ?: builtinConfig
        handler.post(ModelDownloadTask(config, context))
    }

    fun preload(context: Context) {
        dispatchState(ModelState.FETCHING_CONFIG, 0f, 0f)
        // The delayed init uses the builtin config; a removeCallbacksAndMessages call from attach,
        // detach or downloadModel within 20 s cancels it.
        handler.postDelayed({
            init(context, false)
        }, 20 * 1000L)
    }

    fun dispatchState(state: ModelState, progress: Float, speed: Float) =
        handler.post(ModelStateDispatchTask(state, progress, speed))

    fun initTts(tryNext: (() -> Unit)?) {
        // An existing instance is reused, and tryNext runs immediately.
        if (ttsRef?.get() != null) {
            tryNext?.invoke()
            return
        }

        if (initializing) {
            tryNext?.also(pendingActions::add)
            return
        }
        val start = System.currentTimeMillis()
        // With no configs, tryNext runs although no engine exists.
        if (configs.isEmpty()) {
            tryNext?.invoke()
            return
        }
        val config: OfflineTtsConfig =
            configs.getOrNull(configIndex % configs.size) ?: return
        initializing = true
        try {
            // A failed construction is only logged; ttsRef keeps its value, so later generation
            // reads null and fails.
            ttsRef = SoftReference(OfflineTts(null, config))
        } catch (e: Exception) {
            logEvent("initFailed", null, e.message)
        }
        // The duration is logged whether or not construction succeeded.
        logInitDuration("initTTS", start)

        initializing = false
        // If destroyed meanwhile, neither tryNext nor pendingActions runs, and pendingActions is
        // not cleared, so its callbacks run after a later successful init.
        if (destroyed) return
        tryNext?.invoke()
        pendingActions.forEach { it.invoke() }
        pendingActions.clear()
    }

    class GenerateAudioTask(
        private val text: String,
        private val path: String,
        private val callback: (Boolean) -> Unit
    ) : () -> Unit {
        override fun invoke() {
            if (destroyed) return
            // Blocks release until synthesis ends, so the engine is not freed mid-generate.
            generating = true

            val audio: GeneratedAudio? = try {
                // Uses speaker id 0 and the current voiceSpeed; a missing engine yields null and
                // counts as failure.
                ttsRef?.get()?.generate(text, 0, voiceSpeed)
            } catch (e: Exception) {
                logEvent("generateFailed", text, e.message)
                null
            }
            // Success needs non-null audio with samples, saved to path.
            val success = audio != null && audio.samples.isNotEmpty() && audio.save(path)

            generating = false
            // When the listener detached during synthesis, release is posted and the callback is
            // never called.
            if (destroyed) handler.post(SherpaTtsReleaseTask.instance)
            else {
                val file = File(path)
                // Logs the sample count and whether a file exists at path.
                if (!success)
                    logEvent(
                        "generatedError",
                        text,
                        "${audio?.samples?.size}, ${file.exists()}"
                    )

                callback.invoke(success)
            }
        }
    }

    fun release() {
        if (generating) return
        // A reference whose object was collected is still non-null here, so it gets logged and
        // cleared too.
        if (ttsRef == null) return

        logEvent("onReleased", modelState?.name ?: "", null)
        ttsRef?.get()?.release()
        ttsRef = null
    }

    override fun onLowMemory() {
        // Only a pending delayed release triggers this. pendingRelease is left set, so later calls
        // repeat it, and release then returns at its null check.
        pendingRelease?.also {
            handler.removeCallbacks(it)
            release()
        }
    }

    fun logInitDuration(eventName: String, start: Long) {
        DebugLogEvent.create().also {
            // The "details" key carries voiceSpeed and "status" carries configIndex.
            it.params["duration"] = (System.currentTimeMillis() - start).toString()
            it.params["details"] = voiceSpeed.toString()
            it.params["status"] = configIndex.toString()
        }.log("YYAudio/${eventName}")
    }

    fun logEvent(eventName: String, contentType: String?, details: String?) {
        DebugLogEvent.create().also {
            // Null values are logged as the string "null".
            it.params["contentType"] = contentType.toString()
            it.params["details"] = details.toString()
        }.log("YYAudio/${eventName}")
    }

    fun buildConfig(path: File): OfflineTtsConfig? {
        val vitsConfig = OfflineTtsVitsModelConfig()
        // Returns null when path is not a readable directory.
        val files = path.listFiles() ?: return null
        // Only top-level entries are scanned; if several names match one rule, the last one listed
        // wins.
        files.forEach {
            val name = it.name
            if (it.isDirectory) {
                when {
                    name.contains("-data") -> vitsConfig.dataDir = it.absolutePath
                    name.contains("-dict") -> vitsConfig.dictDir = it.absolutePath
                }
            } else {
                when {
                    name.endsWith(".onnx") -> vitsConfig.model = it.absolutePath
                    name.contains("lexicon") -> vitsConfig.lexicon = it.absolutePath
                    name.contains("tokens") -> vitsConfig.tokens = it.absolutePath
                }
            }
        }

        // A model file and a tokens file are required; data, dict and lexicon are optional.
        if (vitsConfig.model.isBlank() || vitsConfig.tokens.isBlank()) return null

        return OfflineTtsConfig(OfflineTtsModelConfig(vitsConfig)).also {
            if (vitsConfig.dictDir.isNotBlank()) {
                // The rule FST paths come from the model directory itself, not dictDir: path /m
                // gives "/m/phone.fst,/m/date.fst,/m/number.fst".
                val dictDir = path.absolutePath
                it.ruleFsts =
                    "$dictDir/phone.fst,$dictDir/date.fst,$dictDir/number.fst"
            }
        }
    }
}
