package com.elmedor.android.common.webview

/** What getWebViewInfo answers: the version of the bridge. */
data class CommonWebInterfaceInfo(val version: String)
