package com.elmedor.pigeon.module.payment.model

import com.elmedor.pigeon.common.model.BaseData
import com.elmedor.pigeon.module.coupon.model.Coupon
import com.elmedor.pigeon.module.payment.base.model.OpenOrder

/** What an order screen shows: the open order, the chosen coupon and the order's fee. */
class OpenOrderState : BaseData() {
    var order: OpenOrder? = null
    var coupon: Coupon? = null
    var cost: OrderCost? = null
    var couponSummary: CouponSummary? = null
    var remainingSeats: Int = 0
}
