package com.vallenix.tutor.live.util

import android.content.Context
import android.graphics.Bitmap
import com.elmedor.android.common.extension.decodeAssetBitmap

/**
 * Loads the bitmaps that replace a Lottie animation's images, keyed by their image ids (image_0 …):
 * each is read from the app's assets as "<id>.png"; ids without such a file are left out, so the
 * animation keeps its own image for them.
 */
object BitmapLoader {
    @JvmStatic
    fun load(context: Context, vararg imageIds: String): Map<String, Bitmap> =
        imageIds.mapNotNull { id -> context.decodeAssetBitmap("$id.png")?.let { id to it } }.toMap()
}
