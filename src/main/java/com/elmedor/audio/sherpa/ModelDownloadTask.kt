/*
 * Starts a speech model download: it logs the model name, clears the spoken-audio caches when the
 * model is not yet on disk, makes the model the engine's current version, announces DOWNLOADING,
 * and queues a single WorkManager job carrying the url prefix, file name and both checksums.
 */
package com.elmedor.audio.sherpa

import android.content.Context
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.yuantiku.android.common.app.util.FileUtil
import com.elmedor.audio.AudioDirHelper
import com.elmedor.audio.tts.ModelState
import com.elmedor.common.log.Logger2
import com.elmedor.remote.config.RemoteConfig
import java.io.File

/**
 * Starts the download of a speech model on WorkManager; the worker unzips it and builds the
 * engine's voices.
 */
class ModelDownloadTask(private val config: ModelConfig, private val context: Context) : Runnable {
    override fun run() {
        // The coqui-en-ljspeech model skips both the name log and the audio cleanup below.
        if (config.name != "coqui-en-ljspeech") {
            SherpaTtsEngine.logEvent("modelName", config.name, null)
        }
        if (config.name != "coqui-en-ljspeech"
            && !File(AudioDirHelper.audioModelsDir(), config.name).exists()
        ) {
            // cachedVersion still holds the previous model here, so these are the previous model's
            // folders; getOrCreateDir may create them just before they are deleted.
            AudioDirHelper.sherpaAudiosDir()?.let { FileUtil.delete(it) }
            AudioDirHelper.sherpaTopicHintAudiosDir()?.let { FileUtil.delete(it) }
        }
        // A missing or blank remote value falls back to the same default prefix.
        val prefixUrl =
            RemoteConfig.getString("published_audio_model_url_prefix", "https://audio-models.example/model")
                .ifBlank { "https://audio-models.example/model" }
        // Set before any new audio is cached, so the audio folders from now on are keyed by this
        // model's name.
        SherpaTtsEngine.cachedVersion = config.name
        Logger2.tag("SherpaTtsGenerator")
        Logger2.d("downloadModel name=${config.name} state=${SherpaTtsEngine.modelState?.name}")
        SherpaTtsEngine.dispatchState(ModelState.DOWNLOADING, 0f, 0f)
        Logger2.tag("SherpaDownloader")
        Logger2.d("newDownloadWorker ${config.name}")
        val request = OneTimeWorkRequest.Builder(SherpaModelsDownloadWorker::class.java).setInputData(
            Data.Builder().apply {
                putString("sherpa_model_url_prefix", prefixUrl)
                putString("sherpa_model_file_name", config.name)
                putString("sherpa_model_zip_file_md5", config.zipMd5)
                putString("sherpa_model_onnx_file_md5", config.onnxMd5)
            }.build()
        ).build()
        // REPLACE under one unique name cancels any queued or running model download, so only the
        // latest request runs.
        WorkManager.getInstance(context)
            .beginUniqueWork("SherpaDownloader", ExistingWorkPolicy.REPLACE, request)
            .enqueue()
    }
}
