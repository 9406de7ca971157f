/*
 * Writes a log line for each resumed, completed or failed dynamic content download. Each line is
 * prefixed with the source name, so online, preload and offline downloads can be told apart under
 * one tag. Subclasses can override single events and keep the logging of the rest.
 */
package com.vallenix.tutor.live.download.dynamiccontent

import com.elmedor.common.log.Logger2
import com.vallenix.tutor.live.download.DownloadException
import com.vallenix.tutor.live.download.dynamiccontent.interfaces.ContentHolder
import com.vallenix.tutor.live.download.dynamiccontent.interfaces.DynamicContentCallback

/**
 * Logs the dynamic content downloads of one source ("online", "preload", "offline").
 */
open class DefaultDynamicContentCallback(val source: String) : DynamicContentCallback {
    /**
     * offset is where the resumed download starts in the file, so the line shows how much was
     * already on disk.
     */
    override fun onResume(index: Int, holder: ContentHolder, offset: Long) {
        Logger2.tag(TAG).info("$source download ${holder.info.resourceId} from $offset")
    }

    override fun onComplete(index: Int, holder: ContentHolder) {
        Logger2.tag(TAG).info("$source downloaded ${holder.info.resourceId}")
    }

    /**
     * The exception is passed to the logger, so its cause goes with the resource id and failure
     * kind.
     */
    override fun onError(index: Int, resourceId: String, e: DownloadException) {
        Logger2.tag(TAG).error(e, "$source download $resourceId failed: ${e.errorType}")
    }

    companion object {
        private const val TAG = "DynamicContent"
    }
}
