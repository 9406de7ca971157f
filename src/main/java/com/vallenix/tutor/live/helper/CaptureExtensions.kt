package com.vallenix.tutor.live.helper

import android.app.Activity
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import com.elmedor.android.common.util.AppContext
import java.io.IOException

/** The view as drawn now, at its size; null when it has no size or the bitmap can't be made. */
fun Activity.captureBitmap(view: View): Bitmap? {
    if (view.width <= 0 || view.height <= 0) return null
    return try {
        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
    } catch (e: OutOfMemoryError) {
        null
    }
}

/** Saves the bitmap as a PNG into the gallery's pictures; false when it can't be written. */
fun Bitmap.saveBitmap(): Boolean {
    val resolver = AppContext.context.contentResolver
    val values = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, "live_capture_${System.currentTimeMillis()}.png")
        put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
    }
    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
    return try {
        resolver.openOutputStream(uri)?.use { compress(Bitmap.CompressFormat.PNG, 100, it) } ?: false
    } catch (e: IOException) {
        false
    }
}
