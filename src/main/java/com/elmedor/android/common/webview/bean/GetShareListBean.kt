/*
 * Has no fields; its companion holds only the fallback error code 2100.
 */
package com.elmedor.android.common.webview.bean

import com.elmedor.android.common.webview.base.BaseBean

internal class GetShareListBean : BaseBean(){

    companion object ErrorCode {
        /**GetShareList 接口的供程序内部参与部分其他错误*/
        const val ERROR_OTHER = 2100

    }
}
