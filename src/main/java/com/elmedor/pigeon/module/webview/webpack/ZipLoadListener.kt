/*
 * Turns a finished web-pack download into a loaded page. On success it marks the fragment loaded
 * and opens index.html under the given path. On error it shows the network error view.
 */
package com.elmedor.pigeon.module.webview.webpack

import com.elmedor.pigeon.module.webview.base.helper.BrowserUtils
import com.elmedor.pigeon.module.webview.base.helper.WebViewHelper
import java.io.File

class ZipLoadListener(private val fragment: ZipBrowserFragment
) : WebPackListener {

    override fun onDownloaded(file: File) {
        fragment.hideLoading()
        fragment.loaded = true

        // An empty query becomes "?", and "a=1" becomes "?a=1".
        val query = if (!fragment.pack.query.startsWith("?")) {
            "?${fragment.pack.query}"
        } else {
            fragment.pack.query
        }

        val url = "file:///${file.absolutePath}/index.html$query"
        val urlWithParams = BrowserUtils.appendDeviceParams(url)
        WebViewHelper.syncCookies(urlWithParams)
        fragment.browserView.loadUrl(urlWithParams)
    }

    override fun onError(msg: String) {
        fragment.hideLoading()
        fragment.showNetworkError()
    }
}
