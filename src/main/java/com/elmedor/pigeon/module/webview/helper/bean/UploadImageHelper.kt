package com.elmedor.pigeon.module.webview.helper.bean

import com.elmedor.android.common.webview.bean.UploadImageBean
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.module.webview.base.browser.BrowserView

/**
 * One upload call of the page: the local image to compress and upload, and the answer.
 */
internal class UploadImageHelper(
    fragment: BaseFragment,
    view: BrowserView,
    @JvmField val bean: UploadImageBean,
) : BrowserViewProvider(fragment, view) {

    /** Ends the call as failed: the tip goes away and the page gets [UploadImageBean.ERROR_UPLOAD_FAIL]. */
    fun reportStart(bean: UploadImageBean) {
        if (bean.isShowProgressTips) {
            fragment?.hideLoading()
        }
        browserView()?.let { bean.trigger(it, UploadImageBean.ERROR_UPLOAD_FAIL) }
    }
}
