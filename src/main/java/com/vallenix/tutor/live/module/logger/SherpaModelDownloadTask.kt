package com.vallenix.tutor.live.module.logger

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.vallenix.tutor.live.room.ModelNameRunnable
import com.payu.custombrowser.Bank
import com.payu.custombrowser.R
import com.yuantiku.android.common.app.util.FileUtil
import com.elmedor.audio.AudioDirHelper
import com.elmedor.audio.sherpa.ModelConfig
import com.elmedor.audio.sherpa.SherpaModelsDownloadWorker
import com.elmedor.audio.sherpa.SherpaTtsEngine
import com.elmedor.audio.tts.ModelState
import com.elmedor.common.log.Logger2
import com.elmedor.remote.config.RemoteConfig
import java.io.File

// Runs one of several unrelated tasks, selected by type.
class SherpaModelDownloadTask(
    private val target: Any,
    private val argument: Any?,
    private val type: Int
) : Runnable {
    /**
     * Each branch casts target and argument to the types that branch needs; a type that does not
     * match throws ClassCastException.
     */
    override fun run() {
        when (type) {
            0 -> {
                (target as CoursewareLogger).let { logger ->
                    (argument as RenderResourceInfo).let { info ->
                        logger.buildEventPath("Render/Switch").apply {
                            val eventType = logger.eventType
                            // Skips reporting when no event type is set, or when this maxCount was
                            // already reported as the last page.
                            if (eventType.isNullOrBlank() || logger.lastPageId == info.maxCount) return
                            // If some URL has no recorded error, the error and URL counts are
                            // added to the tag. For example, 2 errors over 5 URLs turn "success"
                            // into "unknown/2/5".
                            if (info.resourceUrls.any { !logger.errors.contains(it) }) {
                                if (info.tag == "success") {
                                    info.tag = "unknown/${logger.errors.size}/${info.resourceUrls.size}"
                                } else {
                                    info.tag += "/${logger.errors.size}/${info.resourceUrls.size}"
                                }
                            }
                            logger.reportRender(this, info)
                            // After reporting, the next render is timed from now with an empty
                            // error list.
                            logger.renderStartTime = System.currentTimeMillis()
                            logger.lastPageId = info.maxCount
                            logger.errors.clear()
                        }
                    }
                }
            }
            1 -> {
                (target as Bank).apply {
                    this@apply.b_3?.let {
                        // Returns early without setting a result if it is finishing or this is not
                        // added.
                        if (it.isFinishing || !this@apply.isAdded) return
                        Intent().apply {
                            putExtra(
                                getString(R.string.cb_result),
                                argument as String)
                        }.also { intent ->
                            it.setResult(Activity.RESULT_CANCELED, intent)
                            it.finish()
                        }
                    }
                }
            }
            else -> {
                val config = target as ModelConfig
                val context = argument as Context

                // The coqui-en-ljspeech model skips both the name post and the audio cleanup
                // below.
                if (config.name != "coqui-en-ljspeech") {
                    SherpaTtsEngine.handler().post(ModelNameRunnable(config.name, 1))
                }
                // Generated audio directories are deleted only when this model's directory does
                // not exist yet.
                if (config.name != "coqui-en-ljspeech"
                    && !File(AudioDirHelper.audioModelsDir(), config.name).exists()
                ) {
                    AudioDirHelper.sherpaAudiosDir()?.let { FileUtil.delete(it) }
                    AudioDirHelper.sherpaTopicHintAudiosDir()?.let { FileUtil.delete(it) }
                }
                // A blank remote value also falls back to the default prefix, not only a missing
                // one.
                val prefixUrl =
                    RemoteConfig.getString("published_audio_model_url_prefix", "https://audio-models.example/model")
                        .ifBlank { "https://audio-models.example/model" }
                SherpaTtsEngine.cachedVersion = config.name
                Logger2.tag("SherpaTtsGenerator")
                Logger2.d("downloadModel name=${config.name} state=${SherpaTtsEngine.modelState?.name}")
                // Progress is reported as DOWNLOADING at zero before the work is enqueued.
                SherpaTtsEngine.dispatchState(ModelState.DOWNLOADING, 0f, 0f)
                Logger2.tag("SherpaDownloader")
                Logger2.d("newDownloadWorker ${config.name}")
                (OneTimeWorkRequest.Builder(
                    SherpaModelsDownloadWorker::class.java).setInputData(
                    Data.Builder().apply {
                        putString("sherpa_model_url_prefix", prefixUrl)
                        putString("sherpa_model_file_name", config.name)
                        putString("sherpa_model_zip_file_md5", config.zipMd5)
                        putString("sherpa_model_onnx_file_md5", config.onnxMd5)
                    }.build()
                ).build()).let {
                    // REPLACE under the fixed name "SherpaDownloader" cancels any earlier download
                    // still queued or running, so at most one model download is active.
                    WorkManager.getInstance(context)
                            .beginUniqueWork("SherpaDownloader", ExistingWorkPolicy.REPLACE, it)
                            .enqueue()
                }
            }
        }
    }
}
