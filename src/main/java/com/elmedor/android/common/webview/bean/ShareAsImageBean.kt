/*
 * Carries an image-share request: image URL, image path, text and platforms, with error codes 700
 * to 702 in its companion.
 */
package com.elmedor.android.common.webview.bean

import com.elmedor.android.common.webview.base.BaseBean

/**
 * platforms defaults to null rather than to an empty list.
 */
data class ShareAsImageBean(
        val imageUrl : String = "",
        val imagePath : String = "",
        val text : String = "",
        val platforms : List<String>? = null) : BaseBean() {

    companion object ErrorCode {
        /**
         * 下载图片失败
         */
        const val ERROR_DOWNLOAD_IMAGE_FAIL = 702


        /**
         * 取消分享
         */
        const val ERROR_SHARE_CANCEL = 701


        /**
         * 异常错误
         */
        const val ERROR_OTHER = 700
    }
}
