/*
 * Carries a single data string, empty by default, and the 2300 error code for failures not
 * otherwise classified.
 */
package com.elmedor.android.common.webview.bean

import com.elmedor.android.common.webview.base.BaseBean

internal data class Base64ToLocalPathBean(
        val data: String = ""
): BaseBean() {

    companion object ErrorCode {
        /**Base64ToLocalPath 接口的供程序内部参与部分其他错误*/
        const val ERROR_OTHER = 2300
    }
}
