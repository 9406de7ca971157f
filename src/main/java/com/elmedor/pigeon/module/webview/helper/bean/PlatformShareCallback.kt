/*
 * Turns the three outcomes of a share into one answer to the page's call. Finishing sends no error
 * code, and a failure or cancel sends the bean's matching code.
 */
package com.elmedor.pigeon.module.webview.helper.bean

import com.elmedor.android.common.webview.bean.DoShareAsImageBean
import com.elmedor.pigeon.infra.share.model.ShareListener

/** Answers the page's share-to-one-platform call: null when done, else the bean's error code. */
internal class PlatformShareCallback(private val holder: BrowserViewProvider, private val bean: DoShareAsImageBean) : ShareListener {
    override fun onShareFinished() = answer(null)

    override fun onShareFailed() = answer(DoShareAsImageBean.ERROR_OTHER)

    override fun onShareCancelled() = answer(DoShareAsImageBean.ERROR_SHARE_CANCEL)

    private fun answer(code: Int?) {
        // Nothing is sent once the fragment is gone, because browserView() then reads null.
        holder.browserView()?.let { bean.trigger(it, code) }
    }
}
