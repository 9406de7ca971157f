package com.elmedor.pigeon.module.payment.pay

import com.elmedor.pigeon.common.model.BaseData

/**
 * PhonePe order fields, with the pay page of the order (redirectUrl); all nullable and defaulting
 * to empty strings.
 */
class PhonePePrePayData(
    val orderId: String? = "",
    val token: String? = "",
    val merchantId: String? = "",
    val redirectUrl: String? = "",
) : BaseData()
