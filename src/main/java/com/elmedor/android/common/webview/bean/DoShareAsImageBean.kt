/*
 * Carries share-as-image input: the image URL, image path and text default to empty strings, while
 * platform defaults to null.
 */
package com.elmedor.android.common.webview.bean

import com.elmedor.android.common.webview.base.BaseBean

internal data class DoShareAsImageBean(val imageUrl: String = "", val imagePath: String = "",
                                       val text: String = "", val platform: String? = null)
    : BaseBean() {

    /**
     * Codes run from 2600 for unclassified errors through cancel and image download failure.
     */
    companion object ErrorCode {
        /**doShareAsImage 接口的供程序内部参与部分其他错误*/
        const val ERROR_OTHER = 2600
        /**doShareAsImage 接口的分享取消错误*/
        const val ERROR_SHARE_CANCEL = 2601

        /**doShareAsImage 下载平台要分享的数据时的错误*/
        const val ERROR_DOWNLOAD_IMAGE_FAIL = 2602
    }
}
