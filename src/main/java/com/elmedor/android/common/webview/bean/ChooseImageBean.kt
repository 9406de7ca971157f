/*
 * Holds a count that defaults to 1, and the single fallback error code 1500.
 */
package com.elmedor.android.common.webview.bean

import com.elmedor.android.common.webview.base.BaseBean

data class ChooseImageBean(val count: Int = 1) : BaseBean(){

    companion object ErrorCode {

        /**使用其他功能时的供程序内部共用错误*/
        const val ERROR_OTHER = 1500

    }
}
