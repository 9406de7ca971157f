package com.vallenix.tutor.live.network

/**
 * Hears a download's progress: every step bytes, and once when it is done.
 */
abstract class ProgressReporter(private val step: Long) {

    private var reported = 0L

    abstract fun onProgress(bytes: Long, total: Long, isDone: Boolean)

    fun report(bytes: Long, total: Long, isDone: Boolean) {
        if (isDone || bytes - reported >= step) {
            reported = bytes
            onProgress(bytes, total, isDone)
        }
    }
}
