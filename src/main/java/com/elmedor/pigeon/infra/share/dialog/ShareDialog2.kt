/*
 * Shares one bitmap by a chosen method. Clipboard copy uses only the text; every other method
 * writes the bitmap to a PNG in the cache and passes its path to ShareHelper together with a
 * target package.
 */
package com.elmedor.pigeon.infra.share.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import com.elmedor.pigeon.infra.share.ShareHelper
import java.io.File

/** Shares [image] (with [copy] as its text) by one method: the image goes out as a cache file. */
class ShareDialog2(private val context: Context, private val image: Bitmap, private val copy: String?) {

    /** Shares by [method]; [callback] gets whether it went out. */
    fun share(method: ShareMethod, callback: ((Boolean) -> Unit)?) {
        // Clipboard copy ignores the image and reports success at once; a null copy puts an empty
        // string.
        if (method == ShareMethod.COPY_TO_CLIPBORD) {
            (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText(null, copy.orEmpty()))
            callback?.invoke(true)
            return
        }
        // The millisecond suffix gives successive shares separate files, and mkdirs creates the
        // share folder on first use.
        val file = File(context.cacheDir, "share/share_${System.currentTimeMillis()}.png")
        file.parentFile?.mkdirs()
        // use closes the stream even if compress throws; PNG is lossless, so the quality value of
        // 100 has no effect.
        file.outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        ShareHelper.shareFile(file.path, context, method.packageName, callback, copy)
    }

    fun show(method: ShareMethod, callback: ((Boolean) -> Unit)?) = share(method, callback)

    /**
     * SYSTEM_SHARE, COPY_TO_CLIPBORD and UNKNOWN map to null, which is passed on as no target
     * package.
     */
    private val ShareMethod.packageName: String?
        get() = when (this) {
            ShareMethod.FACEBOOK -> "com.facebook.katana"
            ShareMethod.WHATSAPP -> "com.whatsapp"
            ShareMethod.INSTAGRAM -> "com.instagram.android"
            else -> null
        }
}
