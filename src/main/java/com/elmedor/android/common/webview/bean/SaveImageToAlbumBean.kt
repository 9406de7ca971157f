/*
 * Holds an image url and an image path, both empty by default. Error codes 2701 to 2703 separate
 * permission, download and save failures.
 */
package com.elmedor.android.common.webview.bean

import com.elmedor.android.common.webview.base.BaseBean

data class SaveImageToAlbumBean(
        val imageUrl: String = "",
        val imagePath: String = ""
) : BaseBean() {
    companion object ErrorCode {
        const val ERROR_OTHER = 2700
        const val ERROR_NO_PERMISSION = 2701
        const val ERROR_DOWNLOAD_FAIL = 2702
        const val ERROR_SAVE_FAIL = 2703
    }
}
