/*
 * Shares an image loaded from a URL, either through a dialog for a named share method or through a
 * launcher for a list of items. share checks the URL and the method, then goes through
 * loadShareImage, which shows a loading dialog while the bitmap loads in the activity's lifecycle
 * scope and then calls success or onFailure.
 */
package com.elmedor.pigeon.infra.share

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bramenia.tutor.infra.share.R
import com.elmedor.android.common.dialog.DialogUtil
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.ToastUtils
import com.elmedor.pigeon.infra.image.ImageLoader
import com.elmedor.pigeon.infra.share.content.ShareImageContent
import com.elmedor.pigeon.infra.share.dialog.ShareDialog2
import com.elmedor.pigeon.infra.share.dialog.ShareMethod
import com.elmedor.pigeon.infra.share.model.ShareContent2
import com.elmedor.pigeon.infra.share.model.ShareListener
import kotlinx.coroutines.launch

object ShareManager {



    fun loadShareImage(
        activity: FragmentActivity,
        url: String?,
        onFailure: (() -> Unit)?,
        success: (Bitmap) -> Unit
    ) {
        // If showLoading returns null, the method returns with neither callback run.
        val dialog = DialogUtil.showLoading(
            activity,
            ResourceUtils.getString(R.string.tutor_loading)
        ) ?: return
        activity.lifecycleScope.launch {
            // The dialog is dismissed before success runs. A null bitmap shows a failure toast,
            // dismisses the dialog and calls onFailure.
            ImageLoader.loadBitmap(activity, url, 1920, 1080)?.let {
                dialog.dismiss()
                success(it)
                return@launch
            }
            ToastUtils.show(R.string.tutor_share_rank_failed)
            dialog.dismiss()
            onFailure?.invoke()
        }
    }

    fun share(activity: FragmentActivity, shareContent: ShareContent2, listener: ShareListener?) {
        val url = shareContent.url.takeIf { !it.isNullOrBlank() }
        // A non-blank url wins, else a non-blank fallbackUrl; when both are blank, the listener
        // gets onShareFailed.
        val fullUrl = url ?: shareContent.fallbackUrl.takeIf { !it.isNullOrBlank() } ?: run {
            listener?.onShareFailed()
            return
        }
        val rawCopy = shareContent.copy
        val methodChoice = shareContent.method.takeIf { !it.isNullOrBlank() }
        // A non-blank method that maps to UNKNOWN or to nothing fails through onShareFailed. A
        // blank method falls to the items path, which returns with no listener call when items is
        // null or empty.
        val checkedMethod = methodChoice?.let { ShareMethod.fromValue(it) }?.takeUnless { it == ShareMethod.UNKNOWN } ?: run {
            if (!methodChoice.isNullOrBlank()) {
                listener?.onShareFailed()
                return
            }
            val checkedItems = shareContent.items.takeIf { !it.isNullOrEmpty() } ?: return
            loadShareImage(activity, fullUrl, { listener?.onShareFinished() }) {
                ShareLauncher(activity).run {
                    clickEvent = listener?.let { ShareListenerAdapter(it) }
                    this.shareContent = ShareImageContent(it)
                    title = rawCopy
                    setItems(checkedItems)
                }
            }
            return
        }
        // An image load failure on either path reports onShareFinished, not onShareFailed.
        loadShareImage(activity,  fullUrl, { listener?.onShareFinished() }) {
            ShareDialog2(activity, it, rawCopy).show(checkedMethod, null)
        }
    }
}
