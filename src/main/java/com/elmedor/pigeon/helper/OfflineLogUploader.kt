/*
 * Uploads one offline log archive through OssFileUploader and reports the result as a debug event.
 * On success the local file is deleted, a LogTimeRangeTask for the config's timestamps runs on the
 * IO dispatcher, and only then is the config removed. On an IOException the file is still deleted,
 * but the config is added back.
 */
package com.elmedor.pigeon.helper

import com.bramenia.android.oss.TutorOSS
import com.elmedor.common.log.LogTimeRangeTask
import com.elmedor.common.log.Logger2
import com.elmedor.pigeon.infra.debug.DebugLogBuilder
import com.elmedor.pigeon.infra.storage.oss.OssFileUploader
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OfflineLogUploader(
    private val logCount: Int,
    private val logFile: File,
    private val config: LogConfig
) {

    /**
     * Only IOException is caught, so any other exception skips the failure cleanup and reaches the
     * caller.
     */
    suspend fun upload() {
        try {
            Logger2.e(TAG)
            Logger2.d("upload offline log starts... $logCount")
            val resourceUrl = OssFileUploader.upload(logFile.absolutePath, true, "zip")
            val ossResponse = TutorOSS.a().b(resourceUrl)
            Logger2.e(TAG)
            Logger2.d("upload offline log success, url=$ossResponse")

            DebugLogBuilder.create("/Log/UploadedSuccess").apply {
                params.add("resourceUrl" to ossResponse)
                params.add("logTimeRangeDesc" to "${config.logStartTimeStr}-${config.logEndTimeStr}")
                params.add("logCount" to logCount.toString())
                flush()
            }
            // The file is deleted before the task runs, so the file is already gone if the task
            // fails.
            LogUploader.deleteFile(logFile)
            val startTime = config.startTimestamp
            val endTime = config.endTimestamp
            // Runs the time-range task for the uploaded logs on the IO dispatcher
            withContext(Dispatchers.IO, LogTimeRangeTask(startTime, endTime))
            // Reached only after the time-range task finishes.
            LogUploader.removeLogConfig(config)
        } catch (e: IOException) {
            LogUploader.deleteFile(logFile)
            // The config is re-added even though the archive itself has just been deleted.
            LogUploader.addLogConfig(config)
            Logger2.e(TAG)
            Logger2.c(e, "upload offline log failed.")
            DebugLogBuilder.create("/Log/UploadFailed").apply {
                params.add("logCount" to logCount.toString())
                // The failure event stores the local file path under the "resourceUrl" key.
                params.add("resourceUrl" to logFile.absolutePath)
                flush()
            }
        }
    }

    companion object {
        private const val TAG = "PulseUploader"
    }
}
