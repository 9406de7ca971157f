/*
 * Carries the text to copy, empty by default, and the fallback error code 2800.
 */
package com.elmedor.android.common.webview.bean

import com.elmedor.android.common.webview.base.BaseBean

internal data class CopyToClipboardBean(val text: String = ""): BaseBean() {

    companion object ErrorCode {
        /**copyToClipboard 接口的供程序内部参与部分其他错误*/
        const val ERROR_OTHER = 2800

    }
}
