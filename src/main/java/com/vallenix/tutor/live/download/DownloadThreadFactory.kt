package com.vallenix.tutor.live.download

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/** Names the download threads and keeps them from holding the process open. */
class DownloadThreadFactory private constructor() : ThreadFactory {
    private val count = AtomicInteger()

    override fun newThread(runnable: Runnable): Thread =
        Thread(runnable, "live-download-${count.incrementAndGet()}").apply { isDaemon = true }

    companion object {
        val instance = DownloadThreadFactory()
    }
}
