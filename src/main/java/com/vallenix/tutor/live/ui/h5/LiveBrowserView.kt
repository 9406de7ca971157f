package com.vallenix.tutor.live.ui.h5

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import com.elmedor.android.common.webview.base.WebViewHost

/** The web view of the room's H5 pages (rewards, study report, interactions): scripts and storage on. */
@SuppressLint("SetJavaScriptEnabled")
class LiveBrowserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs), WebViewHost {

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }
}
