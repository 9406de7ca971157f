package com.elmedor.pigeon.module.webview.helper.bean

import com.elmedor.android.common.webview.bean.ShareAsImageBean
import com.elmedor.pigeon.infra.share.model.ShareListener

/** Answers the page's share-as-image call: null when done, else the bean's error code. */
class ShareCallbackWithBean(private val holder: BrowserViewProvider, private val bean: ShareAsImageBean) : ShareListener {
    override fun onShareFinished() = answer(null)

    override fun onShareFailed() = answer(ShareAsImageBean.ERROR_OTHER)

    override fun onShareCancelled() = answer(ShareAsImageBean.ERROR_SHARE_CANCEL)

    private fun answer(code: Int?) {
        holder.browserView()?.let { bean.trigger(it, code) }
    }
}
