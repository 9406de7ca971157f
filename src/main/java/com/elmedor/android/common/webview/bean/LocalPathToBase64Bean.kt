/*
 * Carries one local path string, empty by default, plus the error code 2400.
 */
package com.elmedor.android.common.webview.bean

import com.elmedor.android.common.webview.base.BaseBean

data class LocalPathToBase64Bean(
        val localPath: String = ""
) : BaseBean() {
    companion object ErrorCode {
        const val ERROR_OTHER = 2400
    }
}
