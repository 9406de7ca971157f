/*
 * Carries share input: a nullable platform, a share info URL defaulting to empty, and a nullable
 * Gson JsonObject, with codes 2200 and 2201.
 */
package com.elmedor.android.common.webview.bean

import com.google.gson.JsonObject
import com.elmedor.android.common.webview.base.BaseBean

internal data class DoShareBean(val platform: String? = null, val shareInfoUrl: String = "",
                                val shareInfoJson: JsonObject? = null)
    : BaseBean() {

    companion object ErrorCode {
        /**doShare 接口的供程序内部参与部分其他错误*/
        const val ERROR_OTHER = 2200
        /**doShare 接口的分享取消错误*/
        const val ERROR_SHARE_CANCEL = 2201

    }
}
