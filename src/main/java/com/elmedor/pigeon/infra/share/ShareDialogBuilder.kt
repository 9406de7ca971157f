package com.elmedor.pigeon.infra.share

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.elmedor.pigeon.infra.share.dialog.ShareDialogCallbacks
import com.elmedor.pigeon.infra.share.dialog.ShareMethod

/**
 * Shows the share methods a page offers; the chosen one gets the text (Facebook its own text and
 * link) and is reported to [listener], a dismissal as a cancel.
 */
class ShareDialogBuilder(private val context: Context) {
    var shareText: String? = null
    var facebookShareText: String? = null
    var facebookLink: String? = null

    @JvmField
    var listener: ShareDialogCallbacks? = null

    fun show(methods: List<String>): AlertDialog {
        val items = methods.map { ShareMethod.fromValue(it) }
        return AlertDialog.Builder(context)
            .setItems(items.map { it.value }.toTypedArray()) { _, which -> select(items[which]) }
            .setOnCancelListener { listener?.onCancel() }
            .show()
    }

    private fun select(method: ShareMethod) {
        val text = shareText.orEmpty()
        when (method) {
            ShareMethod.COPY_TO_CLIPBORD -> (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText(null, text))
            ShareMethod.FACEBOOK -> ShareHelper.shareText(
                listOfNotNull(facebookShareText ?: text, facebookLink).joinToString("\n"), context, "com.facebook.katana"
            )
            ShareMethod.WHATSAPP -> ShareHelper.shareText(text, context, "com.whatsapp")
            ShareMethod.INSTAGRAM -> ShareHelper.shareText(text, context, "com.instagram.android")
            else -> ShareHelper.shareText(text, context, null)
        }
        listener?.onShareMethodSelected(method)
    }
}
