/*
 * Coupon amount text, course name, expiration time, availability and teacher; every field has a
 * default.
 */
package com.vallenix.tutor.live.module.liveBoat.model

import com.elmedor.pigeon.common.model.IData

data class LiveCouponInfo(
        val couponAmount: String? = null,
        val courseName: String? = null,
        val expirationTime: Long = 0L,
        val available: Boolean = false,
        val teacher: LiveCouponTeacher? = null
) : IData
