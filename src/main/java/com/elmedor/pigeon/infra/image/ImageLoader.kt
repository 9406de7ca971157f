package com.elmedor.pigeon.infra.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.request.ImageRequest
import coil.request.SuccessResult

/**
 * Loads an image (url, file path or uri) off the screen through the app's Coil loader and hands back
 * the drawable or bitmap, or null when the load fails. Width and height bound the decoded size
 * (0: the image's own size); height defaults to width.
 */
object ImageLoader {

    suspend fun loadDrawable(
        context: Context,
        data: Any?,
        block: ((ImageRequest.Builder) -> Unit)? = null
    ): Drawable? {
        if (data == null) return null
        val builder = ImageRequest.Builder(context).data(data)
        block?.invoke(builder)
        val result = Coil.imageLoader(context).execute(builder.build())
        return (result as? SuccessResult)?.drawable
    }

    /** Warms the caches with the image; returns it as loaded. */
    suspend fun loadImage(context: Context, data: Any?): Drawable? = loadDrawable(context, data)

    suspend fun load(
        context: Context,
        data: Any?,
        width: Int = 0,
        height: Int = width,
        callback: ((ImageRequest.Builder) -> Unit)? = null
    ): Bitmap? {
        val drawable = loadDrawable(context, data) { builder ->
            builder.allowHardware(false)
            if (width > 0 && height > 0) builder.size(width, height)
            callback?.invoke(builder)
        } ?: return null
        return (drawable as? BitmapDrawable)?.bitmap ?: drawable.toBitmap()
    }

    suspend fun loadBitmap(context: Context, data: Any?, width: Int, height: Int = width): Bitmap? =
        load(context, data, width, height)

    suspend fun loadBitmap(context: Context, data: Any?, size: Int, config: Bitmap.Config): Bitmap? =
        load(context, data, size, size) { it.bitmapConfig(config) }
}
