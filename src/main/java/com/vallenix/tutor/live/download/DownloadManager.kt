package com.vallenix.tutor.live.download

import kotlin.jvm.JvmStatic

/**
 * Owns the shared dispatcher, which runs one normal download at a time or up to two when
 * IMMEDIATELY tasks are present. enqueueAll adds tasks under the dispatcher's lock and dispatches
 * outside it. cancelByTarget flags matching running and pending tasks.
 */
object DownloadManager {
    /**
     * Only wraps the request; the task is not queued until it is added to pendingTasks.
     */
    fun createTask(request: DownloadRequest) = DownloadTask(request, defaultDispatcher)

    val defaultDispatcher: DownloadDispatcher = DownloadDispatcher(1, 2)

    @JvmStatic fun enqueueAll(list: List<DownloadRequest>): List<DownloadTask> {
        val tasks = list.map { createTask(it) }
        synchronized(defaultDispatcher) {
            defaultDispatcher.pendingTasks.addAll(tasks)
        }
        defaultDispatcher.dispatchTasks()
        return tasks
    }

    @JvmStatic fun cancelByTarget(options: DownloadOptions) {
        synchronized(defaultDispatcher) {
            defaultDispatcher.runningTasks.forEach {
                // Targets are compared with equals. A matching pending task stays queued and is
                // still dispatched, but run skips execute because cancelled is set.
                if (it.request.target == options) {
                    it.request.cancel()
                    it.cancelled = true
                }
            }
            defaultDispatcher.pendingTasks.forEach {
                if (it.request.target == options) {
                    it.request.cancel()
                    it.cancelled = true
                }
            }
        }
    }
}
