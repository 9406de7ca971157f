package com.elmedor.pigeon.module.coupon.model

import com.elmedor.pigeon.common.model.BaseData

/**
 * One page of the user's coupons: the cursor of the next page (null at the end), and whether the
 * user also holds coupons that are not valid (used or expired), which the list links to.
 */
data class CouponListResult(
    val list: List<Coupon> = emptyList(),
    val endCursor: String? = null,
    val hasInvalidCoupons: Boolean = false
) : BaseData()
