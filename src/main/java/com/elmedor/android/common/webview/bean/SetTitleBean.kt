/*
 * Carries a single title string that defaults to empty.
 */
package com.elmedor.android.common.webview.bean

import com.elmedor.android.common.webview.base.BaseBean

data class SetTitleBean(val title : String = "") : BaseBean()
