/*
 * Shrinks a local image before upload by decoding it as an RGB_565 bitmap and saving it again at
 * quality 80 into the app cache. The returned path is the cached copy when saving works, the
 * original path when saving throws, and an empty string when there is no web view or no usable
 * bitmap. Each failure is recorded both as a debug log event and through Logger2.
 */
package com.elmedor.pigeon.module.webview.helper.bean

import android.graphics.Bitmap
import com.elmedor.android.common.log.model.CommonLogPriority
import com.elmedor.android.common.util.AppContext
import com.elmedor.common.log.Logger2
import com.elmedor.pigeon.debuglog.DebugLogEvent
import com.elmedor.pigeon.infra.image.BitmapUtils
import com.elmedor.pigeon.infra.image.ImageLoader
import java.io.File

internal suspend fun BrowserViewProvider.compressImageToTemp(imagePath: String): String? {
    // Without an attached web view there is no context to decode with, so the caller gets an empty
    // string.
    val context = webView?.context ?: return ""
    val estimateBitmap = ImageLoader.loadBitmap(
        context,
        imagePath,
        1024,
        Bitmap.Config.RGB_565
    )
    if (estimateBitmap != null && !estimateBitmap.isRecycled) {
            // The file name is fixed, so every call writes to the same cache file and replaces the
            // previous result.
            val outputFile = File(
                AppContext.getApplicationContext().cacheDir,
                String.format(
                    "tutor_temp_file_%s",
                    "temp"
                )
            )
            try {
                BitmapUtils.saveBitmap(
                    outputFile.absolutePath,
                    estimateBitmap,
                    BitmapUtils.getCompressFormat(imagePath),
                    80
                )

                return outputFile.absolutePath
            } catch (e: Exception) {
                    val event = DebugLogEvent.create()
                    event.params.put("errMsg", e.toString())
                    event.params.put("originImagePath", imagePath)
                    event.params.put("targetTempFilePath", outputFile.absolutePath)
                    event.log(
                        CommonLogPriority.P0,
                        "/BrowserFragment/js/uploadImage/saveCompressedImageFailed"
                    )
                Logger2.tag("UploadImageBeanHelper").error(
                    e,
                    "save compressed bitmap failed: " + imagePath
                )
            }

            return imagePath
    }
    val event = DebugLogEvent.create()
    event.params.put("imagePath", imagePath)
    event.log(
        "/BrowserFragment/js/uploadImage/loadImageFileFailed/" + if (estimateBitmap == null) {
            "bitmapNull"
        } else {
            "bitmapRecycled"
        }
    )
    Logger2.tag("UploadImageBeanHelper").warn(
        "load bitmap from local failed: " + imagePath
    )
    return ""
}
