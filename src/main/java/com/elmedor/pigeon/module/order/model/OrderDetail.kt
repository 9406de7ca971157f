/*
 * Holds one order's detail, with its items, prices kept as strings, its payment and its owner's
 * id.
 */
package com.elmedor.pigeon.module.order.model

import com.elmedor.pigeon.common.model.BaseData
import com.elmedor.pigeon.module.order.base.model.item.OrderItem
import com.elmedor.pigeon.module.payment.base.model.OrderStatus

data class OrderDetail(
    val id: Int = 0,
    val currentPrice: String = "",
    val items: List<OrderItem>? = emptyList(),
    val originalPrice: String = "",
    val paidFee: String = "",
    val payment: Payment? = null,
    val userId: Int = 0,
    private val status: String? = null,
    val refunded: Boolean = false
) : BaseData() {

    /**
     * This is recomputed from the private status on every access, so it always follows that field,
     * and it never caches a value.
     */
    val orderStatus: OrderStatus
        get() = OrderStatus.of(status)
}
