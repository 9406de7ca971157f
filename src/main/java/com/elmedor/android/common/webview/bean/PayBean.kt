/*
 * Pairs an optional payment type with a raw Gson JsonObject payload, both null by default. Error
 * codes run from 1300 to 1304.
 */
package com.elmedor.android.common.webview.bean

import com.google.gson.JsonObject
import com.elmedor.android.common.webview.base.BaseBean

data class PayBean(
        val type: PaymentType? = null,
        val payment: JsonObject? = null
) : BaseBean() {
    companion object ErrorCode {
        const val ERROR_OTHER = 1300
        const val ERROR_FAIL = 1301
        const val ERROR_CANCEL = 1302
        const val ERROR_WEIXIN_NOT_INSTALL = 1303
        const val ERROR_WEIXIN_OUTDATED = 1304
    }
}
