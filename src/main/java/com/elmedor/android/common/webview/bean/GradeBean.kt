/*
 * Holds a grade id, 0 by default, and a grade name, empty by default, with error codes 3100 and
 * 3101.
 */
package com.elmedor.android.common.webview.bean

import com.elmedor.android.common.webview.base.BaseBean

internal data class GradeBean(val gradeId: Int = 0, val gradeName: String = "")
    : BaseBean(){

    companion object ErrorCode {
        /**获取{Grade}时的供程序内部参与部分其他错误*/
        const val ERROR_OTHER = 3100
        /**原生没有获取到数据*/
        const val ERROR_FAIL = 3101
    }
}
