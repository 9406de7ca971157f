package com.elmedor.pigeon.module.payment.payagent

import com.elmedor.pigeon.module.coupon.model.Coupon
import com.elmedor.pigeon.module.payment.base.model.OpenOrder

/** The order a pay agent pays: the open order, its coupon, and the balance put towards it. */
class PayOrderInfo(
    val openOrder: OpenOrder,
    val coupon: Coupon?,
    val orderCost: Double,
    val balanceAmount: Double,
) {
    /** The payment service's product for this order (Play Billing), once fetched. */
    var commodityInfo: Any? = null
}
