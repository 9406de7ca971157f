/*
 * Login options with non-null defaults for all three fields.
 */
package com.elmedor.android.common.webview.bean

import com.elmedor.android.common.webview.base.BaseBean

data class LoginBean(
        val skippable: Boolean = true,        // 是否允许跳过登录
        val redirect: String = "",
        val keyfrom: String = ""
) : BaseBean() {
    /**
     * The codes share the 800 base: 800 is for other errors and 801 is for a cancelled login.
     */
    companion object ErrorCode {
        const val ERROR_OTHER = 800
        const val ERROR_LOGIN_CANCEL = 801
    }
}
