package com.elmedor.pigeon.infra.share

import androidx.fragment.app.FragmentActivity
import com.elmedor.pigeon.infra.share.content.ShareImageContent
import com.elmedor.pigeon.infra.share.dialog.ShareDialog2
import com.elmedor.pigeon.infra.share.dialog.ShareMethod

/**
 * Offers the share methods for [shareContent] (under [title]) and shares it by the chosen one;
 * [clickEvent] hears the choice and the outcome.
 */
class ShareLauncher(private val activity: FragmentActivity) {
    var clickEvent: ClickEvent? = null
    var shareContent: ShareImageContent? = null
    var title: String? = null

    /** Offers [items] (method values). */
    fun setItems(items: List<String>) = launch(items)

    /** Offers [items], or every method when null. */
    fun launch(items: List<String>?) {
        val content = shareContent ?: return
        val methods = (items ?: ShareMethod.values().filter { it != ShareMethod.UNKNOWN }.map { it.value })
        val event = clickEvent
        ShareDialogBuilder(activity).apply {
            listener = object : com.elmedor.pigeon.infra.share.dialog.ShareDialogCallbacks() {
                override fun onCancel() {
                    event?.onCancel()
                }

                override fun onShareMethodSelected(shareMethod: ShareMethod) {
                    event?.onMethodClick(shareMethod)
                    ShareDialog2(activity, content.image, title).share(shareMethod) { event?.onResult(it) }
                }
            }
        }.show(methods)
    }
}
