package com.elmedor.pigeon.module.payment.model

import com.elmedor.pigeon.common.model.BaseData
import com.elmedor.pigeon.model.common.lesson.CourseType
import com.elmedor.pigeon.module.coupon.model.Coupon
import com.elmedor.pigeon.module.payment.base.model.OpenOrder

/** What an order screen shows: the open order, the chosen coupon and the order's fee. */
class OpenOrderState : BaseData() {
    var order: OpenOrder? = null
    var coupon: Coupon? = null
    var cost: OrderCost? = null
    var couponSummary: CouponSummary? = null
    var remainingSeats: Int = 0
    /** The coupon suggestion has been asked for (a found coupon, or none). */
    var isDone: Boolean = false

    val openOrder: OpenOrder? get() = order
    val orderCost: OrderCost? get() = cost
    val orderId: Int get() = order?.id ?: 0

    /** The pay method the backend offers for this order, once its fee is known. */
    val payMethod: PayMethod? get() = cost?.payMethod

    fun courseType(): CourseType = order?.courseType ?: CourseType.UNKNOWN

    /** What the user pays: the order's real price. */
    fun totalFee(): String = order?.realPrice ?: ""
}
