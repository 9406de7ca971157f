/*
 * Holds a belly order's detail, with fees as strings, an optional payment and a refund time.
 */
package com.elmedor.pigeon.module.order.model

import com.elmedor.pigeon.common.model.IData
import com.elmedor.pigeon.module.order.base.model.listitem.BellyOrderStatus

data class BellyOrderDetail(
    val id: Int = 0,
    val name: String = "",
    val productFee: String = "",
    private val status: String = "",
    val totalFee: String = "",
    val payment: Payment? = null,
    val refundTime: Long = 0L
) : IData {
    /**
     * Any status text that matches no entry resolves to UNKNOWN, and equality still compares the
     * raw string.
     */
    fun getStatus(): BellyOrderStatus = BellyOrderStatus.fromValue(status)
}
