/*
 * Tracks one batch of content downloads and turns per-item events into batch-level progress for
 * batchListener. Items are wrapped lazily into tasks. On each success, internalListener removes
 * the item from tasks, adds its finished file size to downloadedBytes, and reports onComplete once
 * tasks is empty. Progress while a download is in flight is reported as the bytes of finished
 * files plus the current read count.
 */
package com.vallenix.tutor.live.download.dynamiccontent

import com.vallenix.tutor.live.common.util.FileUtils2
import com.vallenix.tutor.live.download.DownloadException
import com.vallenix.tutor.live.download.DownloadGroup
import com.vallenix.tutor.live.download.DownloadListener
import com.vallenix.tutor.live.download.DownloadManager
import com.vallenix.tutor.live.download.DownloadOptions
import com.vallenix.tutor.live.download.dynamiccontent.data.DelegatingContentInfo
import com.vallenix.tutor.live.download.dynamiccontent.interfaces.ContentHolder
import com.vallenix.tutor.live.download.dynamiccontent.interfaces.ContentInfo
import com.vallenix.tutor.live.download.dynamiccontent.interfaces.DynamicContentCallback
import com.vallenix.tutor.live.download.dynamiccontent.interfaces.DynamicContentListener
import java.io.File

/**
 * 动态课程的任务批次
 */
class DynamicContentBatch(
        @JvmField val batchId: Int,
        contents: List<ContentInfo>,
        private val batchListener: DownloadListener?,
        @JvmField val callback: DynamicContentCallback?) : DownloadGroup<ContentInfo>(contents) {
    /**
     * Sum of the on-disk sizes of items that have already finished; only onSuccess adds to it.
     */
    @JvmField var downloadedBytes = 0L
    @JvmField val taskQueue = DownloadOptions()
    val tasks: MutableList<DelegatingContentInfo> by lazy { contents.map { DelegatingContentInfo(it, DownloadManager, 0) }.toMutableList() }
    @JvmField val  internalListener = object  : DynamicContentListener{
        override fun onSuccess(index: Int, content: ContentHolder, finished: Boolean) {
            // Removal relies on content matching an entry of tasks; completion is reported only
            // when the last entry is gone.
            tasks.remove(content)
            downloadedBytes += FileUtils2.size(File(content.info.filePath))
            batchListener?.onProgress(downloadedBytes)
            if (tasks.isEmpty()) {
                batchListener?.onComplete()
            }
        }

        override fun onStart(index: Int, content: ContentHolder) {}

        override fun onProgress(bytesRead: Long, contentLength: Long, done: Boolean) {
            // Example: finished files of 100 and 200 bytes plus 50 bytes read of the current one
            // report 350.
            batchListener?.onProgress(bytesRead + downloadedBytes)
        }

        override fun onError(content: ContentHolder, error: DownloadException?) {
            // Errors are only forwarded and the item stays in tasks, so onComplete cannot fire
            // while it remains.
            batchListener?.onError(error)
        }
    }
}
