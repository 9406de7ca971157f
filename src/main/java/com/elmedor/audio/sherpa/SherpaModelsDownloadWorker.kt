/*
 * A WorkManager job that reads a URL prefix, a model name and two MD5 values from its input data.
 * It downloads and unzips the model zip only when no matching onnx file is already on disk, then
 * builds a voice config for the model folder and for each direct subfolder. Progress goes out
 * through SherpaTtsEngine.dispatchState as DOWNLOADING, UNZIPPING, DIR_CREATED and BUILD_FINISHED.
 * The new configs and the init task are posted to the engine's handler. Failures, thrown
 * exceptions included, end as Result.failure, and most of them log an event first.
 */
package com.elmedor.audio.sherpa

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.elmedor.audio.AudioDirHelper
import com.elmedor.audio.tts.ModelState
import com.elmedor.common.log.Logger2
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest
import java.util.zip.ZipInputStream

/**
 * Downloads a speech model zip ("prefix/name.zip"), checks its MD5, unzips it into the models
 * folder and builds the engine's voices from it: one config for each folder that holds a model
 * and its tokens. A model already unzipped whose onnx MD5 matches is not downloaded again.
 */
class SherpaModelsDownloadWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        // Prefix and name are required, and without either the work fails at once without logging;
        // missing MD5 values become blank, which turns their checks off.
        val prefix = inputData.getString("sherpa_model_url_prefix") ?: return Result.failure()
        val name = inputData.getString("sherpa_model_file_name") ?: return Result.failure()
        val zipMd5 = inputData.getString("sherpa_model_zip_file_md5").orEmpty()
        val onnxMd5 = inputData.getString("sherpa_model_onnx_file_md5").orEmpty()
        val modelDir = File(AudioDirHelper.audioModelsDir(), name)
        return try {
            if (!isUnzipped(modelDir, onnxMd5)) {
                val zip = download("$prefix/$name.zip", File(AudioDirHelper.audioModelsDir(), "$name.zip"))
                // A blank zipMd5 skips the check; on a mismatch the downloaded file is deleted and
                // the work fails before anything is unzipped.
                if (zipMd5.isNotBlank() && !zipMd5.equals(md5(zip), ignoreCase = true)) {
                    zip.delete()
                    log("md5", "zip md5 mismatch $name")
                    return Result.failure()
                }
                SherpaTtsEngine.dispatchState(ModelState.UNZIPPING, 0f, 0f)
                // The old folder is removed first so that files of an earlier model do not stay
                // mixed in with the new one.
                modelDir.deleteRecursively()
                unzip(zip, modelDir)
                zip.delete()
                SherpaTtsEngine.dispatchState(ModelState.DIR_CREATED, 1f, 0f)
            }
            // The model folder itself comes first, then its direct subfolders in name order;
            // folders for which buildConfig gives null are dropped, so subfolders a and b yield
            // configs for a, then b.
            val voices = (listOf(modelDir) + (modelDir.listFiles()?.filter { it.isDirectory }?.sortedBy { it.name } ?: emptyList()))
                .mapNotNull { SherpaTtsEngine.buildConfig(it) }
            if (voices.isEmpty()) {
                log("build", "no model in $name")
                return Result.failure()
            }
            // The list swap runs on the engine's handler, and the init task is posted to the same
            // handler after it, so it runs with the new configs.
            SherpaTtsEngine.handler.post {
                (SherpaTtsEngine.configs as MutableList).apply {
                    clear()
                    addAll(voices)
                }
            }
            SherpaTtsEngine.dispatchState(ModelState.BUILD_FINISHED, 1f, 0f)
            SherpaTtsEngine.handler.post(SherpaTtsInitTask.instance)
            Result.success()
        } catch (e: Exception) {
            log("download", "$name ${e.message}")
            Result.failure()
        }
    }

    private fun isUnzipped(dir: File, onnxMd5: String): Boolean {
        // The whole folder tree is searched for the first .onnx file; if none is found, the model
        // counts as not installed.
        val onnx = dir.walkTopDown().firstOrNull { it.name.endsWith(".onnx") } ?: return false
        return onnxMd5.isBlank() || onnxMd5.equals(md5(onnx), ignoreCase = true)
    }

    private fun download(url: String, target: File): File {
        target.parentFile?.mkdirs()
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
            val body = response.body
            if (!response.isSuccessful || body == null) throw IllegalStateException("http ${response.code}")
            // When the server sends no length, contentLength is -1, so no progress is reported
            // during the download.
            val total = body.contentLength().toFloat()
            var read = 0L
            body.byteStream().use { input ->
                target.outputStream().use { out ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        out.write(buffer, 0, n)
                        read += n
                        // Progress is a fraction of 1: after 2 MB of an 8 MB body, this reports
                        // 0.25.
                        if (total > 0) SherpaTtsEngine.dispatchState(ModelState.DOWNLOADING, read / total, 1f)
                    }
                }
            }
        }
        return target
    }

    private fun unzip(zip: File, dir: File) {
        ZipInputStream(FileInputStream(zip)).use { input ->
            while (true) {
                val entry = input.nextEntry ?: break
                val file = File(dir, entry.name)
                // Entries that would land outside the folder are skipped.
                if (!file.canonicalPath.startsWith(dir.canonicalPath)) continue
                if (entry.isDirectory) {
                    file.mkdirs()
                } else {
                    file.parentFile?.mkdirs()
                    file.outputStream().use { input.copyTo(it) }
                }
            }
        }
    }

    private fun md5(file: File): String {
        val digest = MessageDigest.getInstance("MD5")
        FileInputStream(file).use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val n = input.read(buffer)
                if (n < 0) break
                digest.update(buffer, 0, n)
            }
        }
        // Each byte becomes two lowercase hex digits, giving 32 characters; callers compare the
        // result to the expected value case-insensitively.
        return digest.digest().joinToString("") { "%02x".format(it) }
    }

    companion object {
        /**
         * A published model and the first app version that may use it.
         */
        data class ModelsInfo(val version: String, val config: ModelConfig)

        /**
         * "1.12.3" gives 1012003: three parts of three digits each, missing parts as 0.
         */
        fun compareVersion(version: String?): Long {
            /**
             * Non-digit characters are stripped from each part, and an empty part counts as 0, so
             * "v2.x.10" gives parts 2, 0 and 10.
             */
            val parts = version.orEmpty().split('.').map { it.filter(Char::isDigit).toLongOrNull() ?: 0L }
            return (0 until 3).fold(0L) { acc, i -> acc * 1000 + (parts.getOrNull(i) ?: 0L).coerceAtMost(999) }
        }

        fun log(type: String, details: String) {
            Logger2.tag("SherpaDownloader")
            Logger2.warn("$type $details")
            // Besides the warning in the log, the type and details are passed to
            // SherpaTtsEngine.logEvent.
            SherpaTtsEngine.logEvent(type, null, details)
        }
    }
}
