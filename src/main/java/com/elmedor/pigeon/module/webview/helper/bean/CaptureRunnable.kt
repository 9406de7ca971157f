package com.elmedor.pigeon.module.webview.helper.bean

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.lifecycle.lifecycleScope
import com.elmedor.android.common.webview.bean.CaptureBean
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream

/**
 * Draws the region [rect] (x, y, width, height in pixels of the page's content) into a JPEG at
 * [filename]. The page gets the file's path, and with `upload` the uploaded image's address too.
 */
internal class CaptureRunnable(
    private val rect: IntArray,
    private val helper: CaptureHelper,
    private val filename: String,
) : Runnable {

    override fun run() {
        val webView = helper.webView ?: return
        val saved = try {
            val width = rect[2].coerceAtLeast(1)
            val height = rect[3].coerceAtLeast(1)
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            val canvas = Canvas(bitmap)
            canvas.translate(-rect[0].toFloat(), -rect[1].toFloat())
            webView.draw(canvas)
            FileOutputStream(File(filename)).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            bitmap.recycle()
            true
        } catch (e: Exception) {
            false
        }
        if (!saved) {
            helper.triggerError(CaptureBean.ERROR_CAPTURE_FAIL)
            return
        }
        if (helper.bean.upload) {
            helper.fragment?.lifecycleScope?.launch { helper.uploadFile(File(filename)) }
        } else {
            helper.fragment?.hideLoading()
            helper.bean.trigger(webView, null, filename)
        }
    }
}
