/*
 * Models one lesson order row in the order list, with its sub items and an optional suggested
 * coupon.
 */
package com.elmedor.pigeon.module.order.base.model.listitem

import com.elmedor.pigeon.common.model.BaseData
import com.elmedor.pigeon.module.payment.base.model.OrderStatus

class LessonOrderListItem(
    var orderId: Long = 0,
    val paidTime: Long = 0,
    val refunded: Boolean = false,
    private val status: String? = null,
    val realPrice: String = "",
    val paidFee: String = "",
    val name: String? = null,
    val subItems: List<LessonOrderListSubItem>? = null,
    val suggestCoupon: SuggestCoupon? = null
) : BaseData(), IOrderListItem {
    /**
     * The raw status text stays private, and callers read it only through OrderStatus.of, which
     * turns it into an OrderStatus.
     */
    fun getStatus(): OrderStatus = OrderStatus.of(status)
}
