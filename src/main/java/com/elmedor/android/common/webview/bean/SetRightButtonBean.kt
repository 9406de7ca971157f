/*
 * Carries right-button settings: hidden defaults false; image and text default empty.
 */
package com.elmedor.android.common.webview.bean

import com.elmedor.android.common.webview.base.BaseBean

data class SetRightButtonBean(
        val hidden : Boolean = false,
        val image : String = "",
        val text : String = "") : BaseBean()
