/*
 * Runs one DownloadRequest and always reports back to its dispatcher, even when the task was
 * cancelled or execute throws. Tasks sort by ascending priority value, with ties broken by
 * creation order.
 */
package com.vallenix.tutor.live.download

import java.util.concurrent.atomic.AtomicLong

class DownloadTask(val request: DownloadRequest, private val dispatcher: DownloadDispatcher)
    : Runnable, Comparable<DownloadTask> {
    /**
     * Drawn from a shared counter, so tasks of equal priority run in the order they were created.
     */
    private val sequence = idCounter.getAndIncrement()
    var cancelled = false

    override fun run() {
        try {
            if (!cancelled) {
                request.execute()
            }
        } finally {
            // Without this the running slot would never be freed and later tasks would not start.
            dispatcher.onTaskFinished(this)
        }
    }

    override fun compareTo(other: DownloadTask): Int {
        val compared = this.request.priority.value.compareTo(other.request.priority.value)
        // With equal priority values and sequences 3 and 5, the result is negative, so sequence 3
        // is polled first.
        return if (compared != 0 || this == other) compared else this.sequence.compareTo(other.sequence)
    }

    override fun toString(): String {
        return "priority=${request.priority}, task=$request"
    }

    companion object {
        val idCounter: AtomicLong = AtomicLong()
    }
}
