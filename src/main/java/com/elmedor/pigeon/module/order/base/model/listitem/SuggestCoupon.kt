/*
 * Carries a nullable coupon value, kept as a string, for a lesson order.
 */
package com.elmedor.pigeon.module.order.base.model.listitem

import com.elmedor.pigeon.common.model.BaseData

class SuggestCoupon(
    val couponValue: String? = null
) : BaseData()
