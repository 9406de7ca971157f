/*
 * Exports one time range of the local log, zips it and hands the archive to OfflineLogUploader,
 * while keeping a saved list of pending ranges. A push calls uploadLogByPush, which builds a
 * LogConfig for the current user and, on an IO coroutine, either uploads at once or adds the
 * config to the list. uploadLogFile counts, dumps, zips and size-checks in that order and stops at
 * the first failure. A dump or zip failure adds the config to the list, and an empty range removes
 * it. The list lives both in memory and in preferences, and both copies change only under the
 * shared mutex.
 */
package com.elmedor.pigeon.helper

import com.google.gson.reflect.TypeToken
import com.elmedor.android.common.extension.writeToZip
import com.elmedor.android.common.helper.CallbackRegistry
import com.elmedor.android.common.helper.JsonHelper
import com.elmedor.common.log.Logger2
import com.elmedor.common.log.dumpLogToFile
import com.elmedor.common.log.queryLogCount
import com.elmedor.pigeon.infra.debug.DebugLogBuilder
import com.elmedor.pigeon.infra.storage.pref.PrefStore
import com.elmedor.pigeon.module.base.user.helper.UserManager
import com.elmedor.pigeon.push.PullLogConfigData
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

object LogUploader {

    private const val KEY_LOG_CONFIG = "OdaLogUploader_log_config"

    /**
     * Limit of 512000 bytes for the zipped log; an archive of zero length or larger than this is
     * deleted instead of uploaded.
     */
    private const val MAX_ZIP_FILE_SIZE = 512000L

    /**
     * Serializes changes to logConfigs together with the write of its JSON copy to preferences.
     */
    private val mutex: Mutex by lazy { Mutex() }

    private val prefStore by lazy { PrefStore("OdaLogUploader") }

    /**
     * Read once, on first access, from the JSON stored under KEY_LOG_CONFIG. A missing key falls
     * back to "[]", which gives an empty list. After that, each add or remove rewrites the whole
     * list back to preferences.
     */
    private val logConfigs: MutableList<LogConfig> by lazy {
        JsonHelper.fromJson<List<LogConfig>>(
            prefStore.getPreferences().getString(KEY_LOG_CONFIG, "[]"), object : TypeToken<ArrayList<LogConfig>>() {}.type
        ).toMutableList()
    }

    /**
     * 直接删除日志文件
     */
    private fun deleteFile(file: File) {
        // The Boolean result of delete is ignored, and only a SecurityException is caught and
        // logged.
        try {
            file.delete()
        } catch (e: java.lang.SecurityException) {
            Logger2.tag("PulseUploader")
            Logger2.exception(e, "")
        }
    }

    /**
     * 移除日志上报配置(thread-safe)
     */
    private suspend fun removeLogConfig(config: LogConfig) {
        withContext(Dispatchers.IO) {
            mutex.withLock {
                // Matching relies on LogConfig equality, and nothing is written when the config is
                // absent.
                if (logConfigs.contains(config)) {
                    logConfigs.remove(config)
                    prefStore.putString(KEY_LOG_CONFIG, JsonHelper.toJson(logConfigs))
                }
            }
        }
    }

    /**
     * 增加日志上报配置(thread-safe)
     */
    private suspend fun addLogConfig(config: LogConfig) {
        withContext(Dispatchers.IO) {
            mutex.withLock {
                // Duplicates are skipped, so adding the same range again after repeated failures
                // keeps a single entry.
                if (!logConfigs.contains(config)) {
                    logConfigs.add(config)
                    prefStore.putString(KEY_LOG_CONFIG, JsonHelper.toJson(logConfigs))
                }
            }
        }
    }

    /**
     * 导出、压缩并上传指定时间段的日志
     */
    private suspend fun uploadLogFile(logConfig: LogConfig) {
        withContext(Dispatchers.IO) {
            Logger2.tag("PulseUploader")
            Logger2.info("uploadLog logConfig=$logConfig")
            // A non-positive bound means there is nothing to export, so this returns without
            // touching the pending list.
            if (logConfig.startTimestamp <= 0L || logConfig.endTimestamp <= 0L) {
                return@withContext
            }
            // count logs in the time range
            val startTimestamp = logConfig.startTimestamp
            val endTimestamp = logConfig.endTimestamp
            val logCount = withContext(Dispatchers.IO) {
                queryLogCount(startTimestamp, endTimestamp)
            }
            // With no logs in the range, a retry cannot produce a file, so the config is dropped
            // from the list.
            if (logCount <= 0) {
                Logger2.tag("PulseUploader")
                Logger2.warn("uploadLog without log start=${logConfig.logStartTimeStr}, end=${logConfig.logEndTimeStr}")
                removeLogConfig(logConfig)
                return@withContext
            }
            // dump logs to file
            val fileNamePrefix = "oda-log-$startTimestamp-$endTimestamp"
            // File names come from both bounds. For example, start 1000 and end 2000 give
            // oda-log-1000-2000.log and oda-log-1000-2000.zip in the JVM temp directory, so the
            // same range reuses the same paths.
            val logFile = File(System.getProperty("java.io.tmpdir"), "$fileNamePrefix.log")
            val dumpRes = withContext(Dispatchers.IO) {
                dumpLogToFile(startTimestamp, endTimestamp, logFile)
            }
            if (!dumpRes) {
                val builder = DebugLogBuilder.creator.create("/Log/DumpToFileFailed")
                builder.params.add("logCount" to logCount.toString())
                builder.params.add("resourceUrl" to logFile.absolutePath)
                builder.flush()
                Logger2.tag("PulseUploader")
                Logger2.error("uploadLog dump file failed.")
                // The config is kept so that a later run can retry the export.
                addLogConfig(logConfig)
                return@withContext
            }
            // compress log file
            val zipFile = File(System.getProperty("java.io.tmpdir"), "$fileNamePrefix.zip")
            val zipRes = try {
                // use closes the stream, which finishes the archive before its length is read
                // below.
                ZipOutputStream(BufferedOutputStream(FileOutputStream(zipFile))).use {
                    it.writeToZip("", logFile)
                }
                true
            } catch (e: IOException) {
                Logger2.tag("FileExtensions")
                Logger2.exception(e, "Zip to file error")
                false
            }
            if (!zipRes) {
                val builder = DebugLogBuilder.creator.create("/Log/ZipFileFailed")
                builder.params.add("logCount" to logCount.toString())
                builder.params.add("resourceUrl" to logFile.absolutePath)
                builder.flush()
                Logger2.tag("PulseUploader")
                Logger2.error("uploadLog zip file failed.")
                // The raw dump is deleted before the config is kept for a retry.
                deleteFile(logFile)
                addLogConfig(logConfig)
                return@withContext
            }
            // Once the zip is written, the raw dump is no longer needed.
            deleteFile(logFile)
            val fileLength = try {
                zipFile.length()
            } catch (e: SecurityException) {
                // A length that cannot be read counts as 0, which fails the size check below.
                0L
            }
            // For example, 600000 bytes exceeds 512000, so the zip is deleted; this branch leaves
            // the pending list unchanged.
            if (fileLength <= 0L || fileLength > MAX_ZIP_FILE_SIZE) { // invalid size
                val builder = DebugLogBuilder.creator.create("/Log/ZipFileLengthInvalid")
                builder.params.add("logCount" to logCount.toString())
                builder.params.add("resourceUrl" to logFile.absolutePath)
                builder.params.add("zipFilSize" to fileLength.toString())
                builder.flush()
                Logger2.tag("PulseUploader")
                Logger2.error("uploadLog zipped file size invalid. size=$fileLength bytes")
                deleteFile(zipFile)
                return@withContext
            }
            withContext(Dispatchers.IO) {
                // Passes the log count, the zip file and the config to OfflineLogUploader, which
                // does the actual upload.
                OfflineLogUploader(logCount, zipFile, logConfig)
            }
        }
    }

    /**
     * 推送触发，上传日志
     *
     * @param pullLogConfig 上报日志配置
     */
    fun uploadLogByPush(pullLogConfig: PullLogConfigData) {
        Logger2.tag("PulseUploader")
        Logger2.info("uploadLogByPush pullLogConfig=$pullLogConfig")
        // With no signed-in user, the push is ignored and nothing is queued.
        val currentUserId = UserManager.currentUser?.id ?: return
        // Connection means at least one callback is registered. The value is read before launch,
        // so the coroutine acts on the state at push time.
        val isConnected = CallbackRegistry.count > 0
        val logConfig = LogConfig(currentUserId, pullLogConfig.logStartTimeStr, pullLogConfig.logEndTimeStr)
        // A GlobalScope coroutine is not tied to the caller's lifecycle, so the work goes on after
        // the caller is gone.
        GlobalScope.launch(Dispatchers.IO) {
            if (isConnected) {
                uploadLogFile(logConfig)
            } else {
                addLogConfig(logConfig)
            }
        }
    }
}
