/*
 * Idle handler that trims a Sherpa audio directory: once its file count reaches that directory's
 * limit, it deletes the oldest files by last-modified time.
 */
package com.elmedor.audio.sherpa

import android.os.MessageQueue
import com.yuantiku.android.common.app.util.FileUtil
import com.elmedor.audio.AudioDirHelper

/**
 * Sherpa音频目录的缓存清理
 */
object IdleCacheCleaner : MessageQueue.IdleHandler {
    override fun queueIdle(): Boolean {
        val dir = AudioDirHelper.sherpaAudiosDir() ?: return true
        val maxFilesCount = when (dir) {
            AudioDirHelper.sherpaTopicHintAudiosDir() -> 100
            AudioDirHelper.sherpaAudiosDir() -> 200
            else -> return true
        }

        try {
            val files = dir.listFiles()
            if (files != null && files.size >= maxFilesCount) {
                if (files.size > 1) files.sortBy { it.lastModified() }
                // With the 200-file limit, 200 or more files delete the 80 oldest (200 * 4 / 10).
                files.take(maxFilesCount * 4 / 10).forEach {
                    FileUtil.deleteFile(it)
                }
            }
        } catch (e: Exception) {
        }

        // Returning true keeps the handler registered for later idle passes.
        return true
    }
}
