/*
 * Holds general and link-specific share texts plus an optional list of share methods, every field
 * nullable.
 */
package com.elmedor.pigeon.module.webview.jsinterface.bean

import com.elmedor.android.common.webview.base.BaseBean

data class ContentShareBean(
    val shareText: String? = "",
    val facebookLink: String? = "",
    val facebookShareText: String? = "",
    val shareMethods: List<String>? = null
) : BaseBean()
