package com.elmedor.pigeon.module.order.model

import com.elmedor.pigeon.common.model.BaseData

/** How an order was paid: the fee lines by name ("Discount", "Coupon", ...), when, and by what. */
data class Payment(
    val fees: Map<String, String>? = null,
    val paidTime: Long = 0L,
    val payType: String? = null,
) : BaseData()
