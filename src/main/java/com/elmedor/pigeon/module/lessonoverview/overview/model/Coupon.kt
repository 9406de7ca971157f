package com.elmedor.pigeon.module.lessonoverview.overview.model

import com.elmedor.pigeon.common.model.BaseData

/**
 * 优惠券。
 */
data class Coupon(
    /**
     * 优惠券的值。
     */
    val couponValue: String? = "",

    /**
     * 优惠过期时间。
     */
    val expiredTime: Long = 0L
) : BaseData()
