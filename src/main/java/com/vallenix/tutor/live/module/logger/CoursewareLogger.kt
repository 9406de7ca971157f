/*
 * Tracks courseware resource loading and page rendering and sends them as FrogLogger events.
 * Callers store load start times in timestamps and collect failed urls in errors.
 * reportResourceLoad turns one DownloadInfo into an event with its elapsed time. reportRender
 * sends one event per page switch from renderStartTime, lastPageId and errors, which the caller
 * resets afterwards for the next page. Event paths come from buildEventPath under the eventType
 * segment.
 */
package com.vallenix.tutor.live.module.logger

import androidx.collection.ArrayMap
import com.vallenix.tutor.live.frog.FrogLogger
import java.io.File

internal class CoursewareLogger(
    val eventType: String? = null
) {
    /**
     * Start time for each resource url; an absent or zero entry makes the reported duration 0.
     */
    val timestamps by lazy { ArrayMap<String, Long>() }
    val errors: MutableList<String> by lazy { ArrayList<String>() }
    var lastPageId = -1
    var renderStartTime: Long = 0

    /**
     * With eventType "live" and name "Render/Switch" this gives
     * "/event/live/Courseware/Render/Switch"; a null eventType puts the text "null" into the path.
     */
    fun buildEventPath(name: String) = "/event/$eventType/Courseware/$name"

    fun reportResourceLoad(eventPath: String, array: DownloadInfo) {
        array.url?.let { url ->
            val start = timestamps[url] ?: 0L
            // Example: a start of 1000 and a current time of 1500 give a duration of 500 ms.
            val duration = if (start > 0) (System.currentTimeMillis() - start) else 0L
            // Marks whether the loaded url belongs to the url list carried by this DownloadInfo.
            val keyFrom = if (array.urls.contains(url)) "currentPage" else "otherPage"
            FrogLogger.get()
                .logger
                .withValue("episodeId", array.episodeId)
                .withValue("contentType", array.resourceName)
                .withValue("resourceId", url)
                .withValue("keyfrom", keyFrom)
                .withValue("duration", duration)
                .apply {
                    // sizeBytes is sent, under errorType, only when it is zero or more.
                    if (array.sizeBytes >= 0) {
                        withValue("errorType", array.sizeBytes)
                    }
                    if (!array.hash.isNullOrBlank()) {
                        withValue("errMsg", array.hash)
                    }
                    if (!array.signature.isNullOrBlank()) {
                        withValue("details", array.signature)
                    }
                    if (array.path.isNullOrBlank()) {
                        info(eventPath)
                    } else {
                        // File.length() returns 0 when no file exists at the path, so that case
                        // logs size 0.
                        withValue("size", File(array.path).length())
                            .info(eventPath)
                    }
                }
        }
    }

    fun reportRender(eventPath: String, array: RenderResourceInfo) {
        if (array.resourceUrls.isNullOrEmpty()) return
        // Time since the last page switch. The caller resets renderStartTime only after this call,
        // so the value covers the page being left.
        val duration = if (renderStartTime > 0) (System.currentTimeMillis() - renderStartTime) else 0L
        FrogLogger.get()
            .logger
            .withValue("episodeId", array.episodeId)
            .withValue("contentType", array.resourceName)
            .withValue("resourceId", array.resourceUrls.joinToString())
            .withValue("duration", duration)
            .withValue("pageId", lastPageId)
            .withValue("details", array.maxCount)
            .apply {
                if (!array.tag.isNullOrBlank()) {
                    withValue("status", array.tag)
                }
                if (!array.fallbackTag.isNullOrBlank()) {
                    withValue("errMsg", array.fallbackTag)
                }
                if (errors.isNotEmpty()) {
                    withValue("errMsg", errors.joinToString())
                }
            }.info(eventPath)
    }
}
