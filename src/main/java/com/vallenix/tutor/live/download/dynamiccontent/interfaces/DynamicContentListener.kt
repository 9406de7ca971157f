package com.vallenix.tutor.live.download.dynamiccontent.interfaces

import com.vallenix.tutor.live.download.DownloadException

/** Hears the downloads of a dynamic content scheduler: start and progress, then success or failure (on the main thread). */
interface DynamicContentListener {
    fun onProgress(current: Long, total: Long, isFinished: Boolean)

    fun onStart(position: Int, holder: ContentHolder)

    fun onSuccess(position: Int, holder: ContentHolder, fromCache: Boolean)

    fun onError(holder: ContentHolder, e: DownloadException?)
}
