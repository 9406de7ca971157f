/*
 * Has no fields; its companion only groups camera error codes 1600 and 1601.
 */
package com.elmedor.android.common.webview.bean

import com.elmedor.android.common.webview.base.BaseBean

class CameraBean : BaseBean(){

    companion object ErrorCode {

        /**使用其他功能时的共用错误*/
        const val ERROR_OTHER = 1600

        /**此设备没有识别到摄像头*/
        const val ERROR_NO_CAMERA = 1601
    }
}
