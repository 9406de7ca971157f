/*
 * Builds download tasks for a list of contents and lets one item jump the queue of the shared
 * default dispatcher. tasks is created lazily with HIGH priority. enqueue makes an
 * IMMEDIATELY-priority task and, holding a lock on the dispatcher, replaces any equal pending task
 * unless an equal one is already running, then triggers dispatch.
 */
package com.vallenix.tutor.live.download.dynamiccontent

import com.vallenix.tutor.live.download.DownloadGroup
import com.vallenix.tutor.live.download.DownloadManager
import com.vallenix.tutor.live.download.DownloadOptions
import com.vallenix.tutor.live.download.DownloadPriority
import com.vallenix.tutor.live.download.dynamiccontent.data.DelegatingContentInfo
import com.vallenix.tutor.live.download.dynamiccontent.interfaces.ContentInfo
import com.vallenix.tutor.live.download.dynamiccontent.interfaces.DynamicContentCallback
import com.vallenix.tutor.live.download.dynamiccontent.interfaces.DynamicContentListener

/**
 * 动态课程
 *
 */
class DynamicContentScheduler
@JvmOverloads constructor(
        val batchId: Int,
        contents: List<ContentInfo>,
        private val listener: DynamicContentListener?,
        private val callback: DynamicContentCallback
) : DownloadGroup<ContentInfo>(contents) {
    val taskQueue = DownloadOptions()
    val tasks: List<DynamicContentDownloadTask> by lazy {
        contents.map {
            // batchId is passed as each task's index, so listener and callback events from these
            // tasks report the batch id.
            DynamicContentDownloadTask(batchId, DelegatingContentInfo(it, DownloadManager, 0), taskQueue, DownloadPriority.HIGH, listener, callback)
        }
    }

    // 以最高优先级加入等待队列；正在执行的相同任务不再加入
    fun enqueue(content:ContentInfo){
        val task = DynamicContentDownloadTask(batchId, DelegatingContentInfo(content, DownloadManager, 0), taskQueue, DownloadPriority.IMMEDIATELY, listener, callback)
        synchronized(DownloadManager.defaultDispatcher){
            // Task equality compares content only, so a running download of the same item keeps
            // the new task out.
            if (DownloadManager.defaultDispatcher.runningTasks.firstOrNull { it.request == task } == null){
                val exist = DownloadManager.defaultDispatcher.pendingTasks.firstOrNull { it.request == task }
                if (exist!=null){
                    // Removing the old pending entry first keeps a single pending task per item,
                    // now carrying IMMEDIATELY priority.
                    DownloadManager.defaultDispatcher.pendingTasks.remove(exist)
                    DownloadManager.defaultDispatcher.pendingTasks.add(DownloadManager.createTask(task))
                }else{
                    DownloadManager.defaultDispatcher.pendingTasks.add(DownloadManager.createTask(task))
                }
            }
        }
        // Dispatch is triggered even when nothing was added to the queue.
        DownloadManager.defaultDispatcher.dispatchTasks()
    }
}
