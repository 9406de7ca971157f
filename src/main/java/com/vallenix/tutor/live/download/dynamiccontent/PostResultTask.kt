package com.vallenix.tutor.live.download.dynamiccontent

import com.vallenix.tutor.live.download.DownloadException

/** Hands a download task's result to its listener on the main thread: an error, or success (finished: the file was there already). */
class PostResultTask(
        private val exception: DownloadException?,
        private val task: DynamicContentDownloadTask,
        private val finished: Boolean) : Runnable {
    override fun run() {
        val listener = task.listener ?: return
        if (exception != null) {
            listener.onError(task.content, exception)
        } else {
            listener.onSuccess(task.index, task.content, finished)
        }
    }
}
