/*
 * Schedules DownloadTasks onto an executor. Tasks move from a priority-ordered pending queue into
 * a running deque, and every change to both collections happens under this object's monitor.
 * Callers add to pendingTasks while holding that lock and then call dispatchTasks. Each task calls
 * onTaskFinished when it ends, which frees its slot and dispatches again.
 */
package com.vallenix.tutor.live.download

import java.util.ArrayDeque
import java.util.PriorityQueue
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException

class DownloadDispatcher(private val maxRunningCount: Int, private val maxRunningCountHigh: Int, executor: Executor? = null) {
    val pendingTasks = PriorityQueue<DownloadTask>()
    val runningTasks = ArrayDeque<DownloadTask>()
    val executor: Executor

    val activeTaskTypes = mutableSetOf<Class<out DownloadRequest>>()

    init {
        // Requires the high limit to be at least the normal one, since both limits share one
        // thread pool.
        require(maxRunningCountHigh >= maxRunningCount) {
            "maxRunningCountHigh:$maxRunningCountHigh < maxRunningCount:$maxRunningCount"
        }
        // The default pool is sized to the high limit, so IMMEDIATELY tasks get threads of their
        // own.
        this.executor = executor ?: Executors.newFixedThreadPool(maxRunningCountHigh, DownloadThreadFactory.instance)
    }

    fun onTaskFinished(task: DownloadTask) {
        synchronized(this) {
            // Each task must leave the running deque exactly once, so a second call for the same
            // task throws.
            if (!runningTasks.remove(task)) throw AssertionError("Call wasn't in running!")
        }
        dispatchTasks()
    }

    fun dispatchTasks() {
        val dispatchingTasks = mutableListOf<DownloadTask>()
        synchronized(this) {
            // Walks a copy, because a PriorityQueue iterator is not ordered and the loop removes
            // tasks from pendingTasks.
            val ordered = PriorityQueue(pendingTasks)
            while (ordered.isNotEmpty()) {
                val task = ordered.poll()
                // Running limit: maxRunningCountHigh when this task is IMMEDIATELY, otherwise maxRunningCount.
                val maxRunningCount = if (task.request.priority == DownloadPriority.IMMEDIATELY) maxRunningCountHigh else this.maxRunningCount
                // With limits (1, 2) and one task running, a normal task stops the scan here. An
                // IMMEDIATELY task still starts as the second one, unless it comes after a normal
                // task that already stopped the scan.
                if (runningTasks.size >= maxRunningCount) break
                val taskClass = task.request.javaClass
                // Request classes listed in activeTaskTypes run one at a time; a second task of
                // such a class stays pending.
                if (activeTaskTypes.contains(taskClass) && runningTasks.any { it.request.javaClass == taskClass }) {
                    continue
                }
                pendingTasks.remove(task)
                dispatchingTasks.add(task)
                runningTasks.add(task)
            }
        }
        // Executes outside the lock, so a task that finishes at once can take the lock again in
        // onTaskFinished.
        for (task in dispatchingTasks) {
            Thread.holdsLock(this)
            try {
                executor.execute(task)
            } catch (e: RejectedExecutionException) {
                // A rejected task counts as finished, which frees its slot and dispatches again.
                onTaskFinished(task)
            }
        }
    }
}
