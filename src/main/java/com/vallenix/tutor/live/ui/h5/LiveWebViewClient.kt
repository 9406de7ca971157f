package com.vallenix.tutor.live.ui.h5

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Tells the room whether its H5 page is up: true once a page has loaded, false when the main page
 * fails to load.
 */
class LiveWebViewClient(private val onVisibilityChanged: (Boolean) -> Unit) : WebViewClient() {
    private var failed = false

    override fun onPageStarted(view: WebView?, url: String?, favicon: android.graphics.Bitmap?) {
        failed = false
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        if (!failed && !url.isNullOrEmpty()) onVisibilityChanged(true)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        if (request?.isForMainFrame == true) {
            failed = true
            onVisibilityChanged(false)
        }
    }
}
