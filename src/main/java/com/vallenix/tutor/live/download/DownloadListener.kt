package com.vallenix.tutor.live.download

/** Hears a batch of downloads: the bytes downloaded so far, the end of the whole batch, a failed download. */
interface DownloadListener {
    fun onProgress(downloadedBytes: Long)

    fun onComplete()

    fun onError(error: DownloadException?)
}
