package com.elmedor.pigeon.module.payment.pay

import com.elmedor.pigeon.common.model.BaseData

/**
 * PhonePe order fields; all nullable and defaulting to empty strings.
 */
class PhonePePrePayData(
    val orderId: String? = "",
    val token: String? = "",
    val merchantId: String? = "",
) : BaseData()
