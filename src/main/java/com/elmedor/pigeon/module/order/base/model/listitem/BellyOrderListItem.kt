/*
 * Models one belly order row in the order list, with prices and fees kept as strings and several
 * timestamps.
 */
package com.elmedor.pigeon.module.order.base.model.listitem

import com.elmedor.pigeon.common.model.IData

class BellyOrderListItem(
    val orderId: Long = 0,
    val bellyOrderId: Long = 0,
    val name: String = "",
    val realPrice: String = "",
    val paidFee: String = "",
    val paidTime: Long = 0,
    val refundTime: Long = 0,
    val expiredTime: Long = 0,
    private val status: String = ""
) : IData, IOrderListItem {
    /**
     * The raw status stays private and is exposed only through this lookup, so "paid" becomes PAID
     * and any unmatched text becomes UNKNOWN.
     */
    fun getStatus(): BellyOrderStatus = BellyOrderStatus.fromValue(status)
}
