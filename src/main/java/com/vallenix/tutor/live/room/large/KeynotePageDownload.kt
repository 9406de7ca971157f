package com.vallenix.tutor.live.room.large

/**
 * Lets the room ask for one courseware page at once, ahead of the download queue. The keynote
 * module's online downloader registers itself here; without one the page waits for the queue.
 */
object KeynotePageDownload {

    @JvmStatic
    var downloader: ((resourceId: String) -> Unit)? = null

    @JvmStatic
    fun downloadNow(resourceId: String) {
        downloader?.invoke(resourceId)
    }
}
