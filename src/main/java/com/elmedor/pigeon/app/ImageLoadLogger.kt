/*
 * Records Coil image load outcomes as debug log events and times each request from onStart to its
 * success or error. Start times are keyed by the hash of the request data. createLogEntry reads
 * and then removes that entry, so every finished request clears its slot. A success is logged only
 * when the image came from the network, while an error is logged for any supported data type.
 */
package com.elmedor.pigeon.app

import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.SparseArray
import androidx.core.graphics.drawable.toBitmap
import androidx.core.net.toUri
import coil.EventListener
import coil.decode.DataSource
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.elmedor.android.common.log.model.CommonLogPriority
import com.elmedor.pigeon.debuglog.DebugLogEvent
import com.elmedor.pigeon.debuglog.DebugLogger
import com.elmedor.pigeon.infra.image.CoilImageExtra
import java.io.File
import okhttp3.HttpUrl

class ImageLoadLogger : EventListener {

    /**
     * Start timestamps in milliseconds, keyed by the hash code of the request data.
     */
    private val startTimes by lazy { SparseArray<Long>() }

    override fun onStart(request: ImageRequest) {
        startTimes.put(request.data.hashCode(), System.currentTimeMillis())
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        // Memory and disk hits are not logged, but their start time is still dropped.
        if (result.dataSource != DataSource.NETWORK) {
            startTimes.remove(request.data.hashCode())
            return
        }

        val builder = createLogEntry(request, isSuccess = true) ?: return
        val drawable = result.drawable
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        // A BitmapDrawable without a bitmap is not converted, so its config and size are logged as
        // the text "null".
        val valid = (drawable !is BitmapDrawable) || drawable.bitmap != null
        val bitmap = if (valid) {
            drawable.toBitmap(width, height)
        } else null

        val event = builder as DebugLogEvent
        // For example, a full-size network load logs "NETWORK/false".
        event.params["status"] = "${result.dataSource}/${result.isSampled}"
        event.params["details"] =
            "${result.drawable.intrinsicWidth}-${result.drawable.intrinsicHeight}-${bitmap?.config}"
        event.params["size"] = bitmap?.byteCount.toString()
        event.log(CommonLogPriority.P2, "PigeonImageLoad/Success")
    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
        val builder = createLogEntry(request, isSuccess = false) ?: return
        val event = builder as DebugLogEvent
        event.params["status"] = result.throwable.message.toString()
        event.log(CommonLogPriority.P2, "PigeonImageLoad/Failed")
    }

    private fun createLogEntry(request: ImageRequest, isSuccess: Boolean): DebugLogEvent? {
        val start = startTimes[request.data.hashCode()]
        // A request started at 1000 ms and finished at 1250 ms logs "250". With no recorded start,
        // the duration is 0.
        val duration = if (start != null) {
            System.currentTimeMillis() - start
        } else 0L
        startTimes.remove(request.data.hashCode())
        // Only HttpUrl, Uri, failed File and non-blank String data produce an entry. A null return
        // tells the caller to skip logging.
        val (host, path) = when (val model = request.data) {
            is HttpUrl -> model.host to model.encodedPath  // log url
            is Uri -> model.host to model.path  // log url
            is File -> if (isSuccess) {
                return null
            } else "" to model.absolutePath  // log local cache path if load failed
            is String -> if (model.isNotBlank()) {
                model.toUri().let { it.host to it.path }
            } else return null

            else -> return null
        }
        val extra = request.tags.tag(CoilImageExtra::class.java)
        val event = DebugLogEvent.create()
        // A missing host, path or extra tag is logged as the text "null".
        event.params["contentType"] = (host as String?).toString()
        event.params["resourceId"] = (path as String?).toString()
        event.params["keyfrom"] = extra?.keyfrom.toString()
        event.params["activityId"] = extra?.activityId.toString()
        event.params["duration"] = "$duration"
        return event
    }
}
