package com.vallenix.tutor.live.download.dynamiccontent.interfaces

import com.vallenix.tutor.live.download.DownloadException

/** Hears each dynamic content download on the download thread: resumed at an offset, completed, or failed. */
interface DynamicContentCallback {
    fun onResume(index: Int, holder: ContentHolder, offset: Long)

    fun onComplete(index: Int, holder: ContentHolder)

    fun onError(index: Int, resourceId: String, e: DownloadException)
}
