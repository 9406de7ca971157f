package com.elmedor.android.common.webview.bean

import com.elmedor.android.common.webview.base.BaseBean

/**
 * @property localPath String 本地图片路径
 * @property isShowProgressTips Boolean 是否显示进度提示
 */
data class UploadImageBean(
        val localPath : String = "",
        val isShowProgressTips : Boolean = true) : BaseBean() {

    /**
     * Codes share the 1700 range: 1700 is the catch-all, 1701 a failed upload.
     */
    companion object ErrorCode {

        /**
         * 上传失败
         */
        const val ERROR_UPLOAD_FAIL = 1701


        /**
         * 异常错误
         */
        const val ERROR_OTHER = 1700
    }
}
