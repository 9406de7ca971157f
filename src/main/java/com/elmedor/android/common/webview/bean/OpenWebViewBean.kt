/*
 * Holds options for opening a web view: both flags are off by default, and the title and url are
 * empty.
 */
package com.elmedor.android.common.webview.bean

import com.elmedor.android.common.webview.base.BaseBean

data class OpenWebViewBean(
        val hideNavigation: Boolean = false,
        val immerseStatusBar: Boolean = false,
        val title: String = "",
        val url: String = ""
) : BaseBean()
