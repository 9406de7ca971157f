/*
 * Tracks a replay download unit's progress in bytes. The count starts from the resource files
 * already on disk and is raised by progress reports that come in through a listener. The listener
 * forwards each event to the shared download task in replayContext. A total-size event marks the
 * unit finished. An error cancels the running task and detaches the listener. A progress event
 * updates the count unless the task has been cancelled. isFinished and getProgress only read the
 * state the listener writes.
 */
package com.vallenix.tutor.live.replay.unit

import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.helper.ReplayFileHelper
import com.vallenix.tutor.live.replay.DownloadContext
import com.vallenix.tutor.live.replay.ReplayOfflineDownloadTask
import java.io.File
import java.util.concurrent.atomic.AtomicLong

/**
 * Download unit.
 */

internal abstract class AbstractDownloadUnit<T> (@JvmField protected val replayContext : DownloadContext) : ReplayTask<T> {

    @JvmField
    protected var task : Cancellable? = null
    /**
     * Set only by onTotalSize and returned by isFinished.
     */
    private var completed = false

    /**
     * Built on first read by adding up the lengths of the existing files for each resource id. For
     * example, files of 300 and 700 bytes start the count at 1000, and it starts at 0 when there
     * is no replay info.
     */
    private val downloadedBytesLazy : Lazy<AtomicLong> = lazy {
        replayContext.replayInfo?.let {
            var size = 0L
            it.getResourceId2TypeMap().forEach { (id, _) ->
               val file = File(ReplayFileHelper.getResourceFilePath(it.id, id))
                if (file.exists()) {
                    size += file.length()
                }
            }
            return@lazy AtomicLong(size)
        }
        AtomicLong()
    }
    @JvmField
    protected var listener: ReplayProgressListener? = object : ReplayProgressListener {

        override fun onTotalSize(totalSize: Long) {
            completed = true
            replayContext.task.onDownloading()
        }

        override fun onError(type: LiveAndroid.ErrorType?) {
            // Cancels and drops the running task and clears the listener, so this unit keeps a
            // reference to neither.
            task?.cancel()
            task = null
            listener = null
            replayContext.task.onError(type, "pdfError")
        }

        override fun onProgress(progress: Long) {
            val downloadedBytes = downloadedBytesLazy.value
            // A cancelled task gets a failure result in place of a progress update.
            if (replayContext.task.isCancelled()) {
                replayContext.task.onResult(false,
                        ReplayOfflineDownloadTask.Error(LiveAndroid.ErrorType.taskCancelled, "task cancelled"))
                return
            }
            // Progress is taken as an absolute byte count, so the counter only moves forward: a
            // report of 500 after 1000 leaves it at 1000.
            if (progress > downloadedBytes.get()) {
                downloadedBytes.set(progress)
            }
            replayContext.task.onProgressUpdate()
            replayContext.task.onStart()
        }

    }


    override fun isFinished(): Boolean {
        return completed
    }

    override fun getProgress(): Long {
        return downloadedBytesLazy.value.get()
    }


}
