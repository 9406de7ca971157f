/*
 * Renders every page of a PDF renderer into JPEG files named by appending the page index to a base
 * path, so a later check of page 0 tells whether a document was converted. Pages whose file
 * already exists with a nonzero size are skipped. Each other page is drawn into one reused, weakly
 * held bitmap sized to fit maxSize, compressed to a .tmp file and renamed into place. Any failure
 * logs the error, destroys the renderer's pdfCore and returns false.
 */
package com.vallenix.tutor.live.module.keynote.download

import android.graphics.Bitmap
import android.graphics.Point
import com.vallenix.tutor.live.common.util.FileUtils2
import com.vallenix.tutor.live.frog.FrogLogger
import com.elmedor.common.log.Logger2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.lang.ref.WeakReference

object KeynoteConvertHelper {
    private const val TAG = "KeynoteConvertHelper"

    /**
     * Computed once from the screen size on first use; see MaxSizeProvider.
     */
    private val maxSize: Point by lazy(MaxSizeProvider)
    /**
     * Weak so the bitmap can be reclaimed between conversions; convert recreates it when it has
     * been cleared.
     */
    private var bitmapRef: WeakReference<Bitmap>? = null

    @JvmStatic
    fun hasCachedImage(path: String): Boolean {
        // Only page 0 is checked, so a partly converted document still counts as cached.
        val targetPath = getPagePath(path, 0)
        return FileUtils2.exists(targetPath)
    }

    /**
     * Plain concatenation with no separator: base "/x/doc" and index 3 give "/x/doc3".
     */
    fun getPagePath(path: String, index: Int): String {
        return "$path$index"
    }

    fun convert(path: String, source: ConvertSource?): Boolean {
        // A null source returns false without any renderer to release.
        val pdfPageRenderer = source as PdfPageRenderer? ?: return false
        for (pageIndex in 0 until pdfPageRenderer.pageCount) {
            val targetPath = getPagePath(path, pageIndex)
            val targetFile = File(targetPath)
            val tmpFile = File("$targetPath.tmp")
            // An empty file counts as missing, so an interrupted earlier write is redone.
            if (!targetFile.exists() || FileUtils2.getFileSize(targetFile) == 0L) {
                Logger2.tag(TAG).info("doConvert:$targetFile")
                FileUtils2.prepareFile(targetFile)
                val targetSize = maxSize
                val pageSize = pdfPageRenderer.getPageSize(pageIndex)
                // Fit the page's aspect ratio into the maximum size
                val realTargetSize = if (targetSize.x <= 0 || targetSize.y <= 0) Point(1280, 720) else {
                    // Without a usable page size the full max size is used; otherwise the page
                    // keeps its aspect ratio.
                    if (pageSize.x <= 0 || pageSize.y <= 0) targetSize else {
                        val ratio = pageSize.x / pageSize.y.toDouble()
                        // With a max of 1440x1080, a 1000x500 page (ratio 2) gives 1440x720 and a
                        // 600x800 page (ratio 0.75) gives 810x1080.
                        if (targetSize.x > targetSize.y * ratio) Point((targetSize.y * ratio).toInt(), targetSize.y)
                        else Point(targetSize.x, (targetSize.x / ratio).toInt())
                    }
                }
                val width = realTargetSize.x
                val height = realTargetSize.y
                var bitmap: Bitmap? = bitmapRef?.get()
                // A new bitmap is needed when the cached one was cleared, has other dimensions,
                // was recycled or cannot be drawn into.
                if (bitmap == null || bitmap.width != width || bitmap.height != height || bitmap.isRecycled || !bitmap.isMutable) {
                    if (bitmap != null && !bitmap.isRecycled) {
                        bitmap.recycle()
                    }
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    bitmapRef = WeakReference(bitmap)
                }
                if (bitmap == null) {
                    releaseRenderer(pdfPageRenderer)
                    return false
                }
                // Fills the bitmap with opaque white first so transparent page areas do not turn
                // black in the JPEG.
                bitmap.eraseColor(-0x1)
                pdfPageRenderer.renderPage(bitmap, pageIndex, width, height)
                var outputStream: OutputStream? = null
                try {
                    outputStream = FileOutputStream(tmpFile)
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)) {
                        FrogLogger.getInstance().logger
                                .extra("targetFile", targetFile)
                                .logEvent("/KeynoteConvertHelper/compressError")
                        releaseRenderer(pdfPageRenderer)
                        return false
                    } else {
                        // Writing to .tmp and then renaming keeps a half-written JPEG from being
                        // taken as a finished page by the exists check.
                        if (tmpFile.renameTo(targetFile)) {
                            Logger2.tag(TAG).info("convertSuccess:$targetFile")
                        } else {
                            FrogLogger.getInstance().logger
                                    .extra("targetFile", targetFile)
                                    .logEvent("/KeynoteConvertHelper/convertRenameFail")
                            releaseRenderer(pdfPageRenderer)
                            return false
                        }
                    }
                } catch (e: Exception) {
                    FrogLogger.getInstance().logger.exception("error", e).logEvent("/KeynoteConvertHelper/error")
                    releaseRenderer(pdfPageRenderer)
                    return false
                } finally {
                    try {
                        outputStream?.close()
                    } catch (e: IOException) {
                        // ignore close failure
                    }
                }
            } else {
                Logger2.tag(TAG).info("exist:$targetFile")
            }
        }
        // The renderer is destroyed here after every page succeeds or was skipped. Each early
        // return destroys it first.
        releaseRenderer(pdfPageRenderer)
        return true
    }

    /**
     * Failures while destroying are only logged, so they do not change the caller's return value.
     */
    private fun releaseRenderer(pdfPageRenderer: PdfPageRenderer) {
        try {
            pdfPageRenderer.pdfCore.onDestroy()
        } catch (e: Exception) {
            Logger2.tag(TAG).error(e, "closeError")
        }
    }

    /**
     * convert casts its source to PdfPageRenderer, which also supplies the pdfCore that
     * releaseRenderer destroys.
     */
    interface ConvertSource {
        val pageCount: Int
        fun getPageSize(page: Int): Point
        fun renderPage(bitmap: Bitmap, page: Int, width: Int, height: Int)
    }
}
