package com.elmedor.pigeon.module.payment.model

import com.elmedor.pigeon.common.model.BaseData

/**
 * The fee of an open order with its coupon (GET /pigeon-commerce/android/orders/{orderId}/fee):
 * the pay method the backend offers, the channels to fall back on, the balance put towards the
 * order and the coupon discount.
 */
class OrderCost(
    private val payType: String? = null,
    val backupPayTypes: List<String>? = null,
    val balanceFee: String? = null,
    val discount: String? = null,
) : BaseData() {
    val payMethod: PayMethod get() = PayMethod.fromValue(payType ?: "")
}

/** A discount worth showing: a positive amount. */
fun isValidDiscount(discount: String): Boolean = (discount.toDoubleOrNull() ?: 0.0) > 0.0
