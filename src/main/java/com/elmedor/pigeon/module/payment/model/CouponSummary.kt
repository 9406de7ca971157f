/*
 * Holds a count of valid coupons, which defaults to zero.
 */
package com.elmedor.pigeon.module.payment.model

import com.elmedor.pigeon.common.model.BaseData

data class CouponSummary(
    val validCount: Int = 0,
) : BaseData()
