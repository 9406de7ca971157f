package com.vallenix.tutor.live.download

/** One download the dispatcher runs: its priority, the owner it was queued for, and its work. */
abstract class DownloadRequest(val priority: DownloadPriority, val target: DownloadOptions) {

    /** Runs on the dispatcher's thread. */
    fun execute() {
        download()
    }

    protected abstract fun download()

    abstract fun cancel()
}
