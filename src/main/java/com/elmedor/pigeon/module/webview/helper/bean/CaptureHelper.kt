package com.elmedor.pigeon.module.webview.helper.bean

import com.elmedor.android.common.webview.bean.CaptureBean
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.module.webview.base.browser.BrowserView

/**
 * One capture call of the page: the region of the page to save as an image, and the answer.
 */
internal class CaptureHelper(
    fragment: BaseFragment,
    view: BrowserView,
    @JvmField val bean: CaptureBean,
) : BrowserViewProvider(fragment, view) {

    /** Ends the call with an error code ([CaptureBean.ERROR_INVALID_RECT] and the like). */
    fun triggerError(code: Int) {
        fragment?.hideLoading()
        browserView()?.let { bean.trigger(it, code) }
    }
}
