/*
 * Left button settings: visible by default, with the image and text empty.
 */
package com.elmedor.android.common.webview.bean

import com.elmedor.android.common.webview.base.BaseBean

data class SetLeftButtonBean(
        val hidden: Boolean = false,    // 是否隐藏标题栏左方按钮
        val image: String = "",
        val text: String = ""
) : BaseBean()
