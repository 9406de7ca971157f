/*
 * Holds a Paytm payment outcome with a nullable status and message, checked through isPaySuccess.
 */
package com.elmedor.pigeon.module.payment.pay

import com.elmedor.pigeon.common.model.BaseData

class PaytmPayResult(
    val status: String?,
    val message: String?,
): BaseData() {

    /**
     * True only when status is exactly the lowercase "success"; null or any other casing counts as
     * failure.
     */
    fun isPaySuccess() = SUCCESS_STATUS == status

    companion object {
        private const val SUCCESS_STATUS = "success"
    }
}
