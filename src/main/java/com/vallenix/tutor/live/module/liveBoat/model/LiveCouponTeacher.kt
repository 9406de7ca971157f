/*
 * Coupon description and half-length photo of the teacher in a LiveCouponInfo.
 */
package com.vallenix.tutor.live.module.liveBoat.model

import com.elmedor.pigeon.common.model.IData

data class LiveCouponTeacher(
        val couponDesc: String? = null,
        val halfLengthPhoto: String? = null
) : IData
