package com.elmedor.android.common.webview.bean

import com.google.gson.JsonObject
import com.elmedor.android.common.webview.base.BaseBean

/**
 * @property shareInfoUrl String h5分享信息接口url
 * @property shareInfoJson JsonObject? h5分享信息
 * @property platforms List<String>? 分享平台
 */
data class ShowShareWindowBean(
        val shareInfoUrl : String = "",
        val shareInfoJson : JsonObject? = null,
        val platforms : List<String>? = null,
) : BaseBean() {

    /**
     * Codes share the 500 range: 500 is the catch-all, 501 marks a cancelled share.
     */
    companion object ErrorCode {

        const val ERROR_SHARE_CANCEL = 501


        const val ERROR_OTHER = 500
    }
}
