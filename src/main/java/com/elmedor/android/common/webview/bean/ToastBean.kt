/*
 * Carries one toast message string that defaults to empty.
 */
package com.elmedor.android.common.webview.bean

import com.elmedor.android.common.webview.base.BaseBean

data class ToastBean(val message : String = "") : BaseBean()
