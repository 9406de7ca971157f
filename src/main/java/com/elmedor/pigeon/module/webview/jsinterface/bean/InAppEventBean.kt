/*
 * Holds a single event name, defaulting to an empty string.
 */
package com.elmedor.pigeon.module.webview.jsinterface.bean

import com.elmedor.android.common.webview.base.BaseBean

data class InAppEventBean(
    val name: String = ""
) : BaseBean()
