/*
 * Models a coupon; valid needs a non-blank value and an expiry time strictly later than
 * TimeUtils.currentTime().
 */
package com.elmedor.pigeon.model.common.lesson

import com.elmedor.android.common.util.TimeUtils
import com.elmedor.pigeon.common.model.IData

data class CouponItem(
        val couponValue: String? = null,
        // 过期时间
        val expiredTime: Long = 0
) : IData {

    val valid: Boolean
        get() = !couponValue.isNullOrBlank() && expiredTime > TimeUtils.currentTime()
}
