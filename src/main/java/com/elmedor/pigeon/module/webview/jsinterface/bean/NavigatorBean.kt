/*
 * Open, read-only pair of nullable title and url, both defaulting empty.
 */
package com.elmedor.pigeon.module.webview.jsinterface.bean

import com.elmedor.android.common.webview.base.BaseBean

open class NavigatorBean(
    val title: String? = "",
    val url: String? = ""
) : BaseBean()
