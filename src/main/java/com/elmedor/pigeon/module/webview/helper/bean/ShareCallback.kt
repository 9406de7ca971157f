package com.elmedor.pigeon.module.webview.helper.bean

import com.elmedor.android.common.webview.bean.ShowShareWindowBean

/** Answers the page's share-window call once the share went out (or did not). */
class ShareCallback(private val holder: BrowserViewProvider, private val bean: ShowShareWindowBean) : (Boolean) -> Unit {
    override fun invoke(sent: Boolean) {
        val view = holder.browserView() ?: return
        bean.trigger(view, if (sent) null else ShowShareWindowBean.ERROR_OTHER)
    }
}
