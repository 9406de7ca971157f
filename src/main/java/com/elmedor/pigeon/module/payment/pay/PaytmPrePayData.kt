/*
 * Holds the Paytm order fields for a payment and converts them into the SDK's PaytmOrder.
 */
package com.elmedor.pigeon.module.payment.pay

import com.google.gson.annotations.SerializedName
import com.paytm.pgsdk.PaytmOrder
import com.elmedor.pigeon.common.model.BaseData

class PaytmPrePayData(
    val orderId: String,
    val mid: String,
    val txnToken: String,
    val amount: String,
    val deepLinkUrl: String,
    @SerializedName(value = "clientId", alternate = ["mClientId"])
    val clientId: String? = "",
    val callbackUrl: String,
) : BaseData() {

    /**
     * deepLinkUrl and clientId are left out of the order; callbackUrl fills the last argument.
     */
    internal fun toPaytmOrder(): PaytmOrder {
        return PaytmOrder(
            orderId,
            mid,
            txnToken,
            amount,
            callbackUrl,
        )
    }
}
