/*
 * Builds a plain AlertDialog listing share methods and, when one is picked, shares either an image
 * of a drawn card or text. Callers set the public fields and then call show. select reads those
 * fields at click time, so changes made while the dialog is open still apply. With a card, every
 * method except clipboard copy shares the drawn bitmap; without one, text goes to a fixed app
 * package per method, to the clipboard, or to the system chooser.
 */
package com.elmedor.pigeon.infra.share

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import com.bramenia.tutor.infra.share.R
import com.elmedor.pigeon.infra.share.content.ShareContent
import com.elmedor.pigeon.infra.share.content.ShareContent3
import com.elmedor.pigeon.infra.share.dialog.ShareDialog2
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

    /** A card to share as an image ([ShareContent3]); the text goes with it. */
    var content: ShareContent3? = null

    /** Colour behind the dialog (its alpha dims the page); null keeps the theme's dim. */
    var tintColor: Int? = null

    /**
     * Picks the device-default alert theme; otherwise theme 0 leaves the context's default dialog
     * theme.
     */
    var darkMode = false

    /** False lists the methods without sharing. */
    var enabled = true

    /** Offers [methods] (method values), or every method when null. */
    fun show(methods: List<String>?): AlertDialog {
        // Item indexes follow this list, so which in the click handler maps straight back to a
        // method.
        val items = methods?.map { ShareMethod.fromValue(it) } ?: ShareMethod.values().filter { it != ShareMethod.UNKNOWN }
        val theme = if (darkMode) android.R.style.Theme_DeviceDefault_Dialog_Alert else 0
        return AlertDialog.Builder(context, theme)
            .setItems(items.map { context.getString(when (it) {
                ShareMethod.INSTAGRAM -> R.string.tutor_share_option_instagram
                ShareMethod.FACEBOOK -> R.string.tutor_share_option_facebook
                ShareMethod.WHATSAPP -> R.string.tutor_share_option_whatsapp
                ShareMethod.COPY_TO_CLIPBORD -> R.string.tutor_share_option_copy_to_clipbord
                else -> R.string.tutor_share_option_more
            }) }.toTypedArray()) { _, which -> select(items[which]) }
            .setOnCancelListener { listener?.onCancel() }
            .show()
            .also { dialog -> tintColor?.let { dialog.window?.setDimAmount(Color.alpha(it) / 255f) } }
    }

    private fun select(method: ShareMethod) {
        // When disabled, picking an item only closes the dialog; the listener is not told.
        if (!enabled) return
        val card = content
        // The text is shareText, else the card's text when the card is a ShareContent, else empty.
        val text = shareText ?: (card as? ShareContent)?.text.orEmpty()
        if (card != null && method != ShareMethod.COPY_TO_CLIPBORD) {
            ShareDialog2(context, drawCard(card), text).share(method, null)
            listener?.onShareMethodSelected(method)
            return
        }
        when (method) {
            ShareMethod.COPY_TO_CLIPBORD -> (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText(null, text))
            // For example, text "Hi" with link "L" sends "Hi\nL"; a null link sends just "Hi".
            ShareMethod.FACEBOOK -> ShareHelper.shareText(
                listOfNotNull(facebookShareText ?: text, facebookLink).joinToString("\n"), context, "com.facebook.katana"
            )
            ShareMethod.WHATSAPP -> ShareHelper.shareText(text, context, "com.whatsapp")
            ShareMethod.INSTAGRAM -> ShareHelper.shareText(text, context, "com.instagram.android")
            else -> ShareHelper.shareText(text, context, null)
        }
        // The listener hears the method even when the target app could not be started, since
        // shareText's result is not checked.
        listener?.onShareMethodSelected(method)
    }

    /**
     * Lays the card out at screen width with unbounded height, then paints it into a bitmap of
     * that size.
     */
    private fun drawCard(card: ShareContent3): Bitmap {
        val parent = FrameLayout(context)
        val view = card.createView(parent)
        val width = context.resources.displayMetrics.widthPixels
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // createBitmap rejects a zero width or height, so an empty layout still yields a 1-pixel
        // bitmap.
        val bitmap = Bitmap.createBitmap(view.measuredWidth.coerceAtLeast(1), view.measuredHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
