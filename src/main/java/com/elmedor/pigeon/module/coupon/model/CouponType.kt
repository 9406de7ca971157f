package com.elmedor.pigeon.module.coupon.model

/**
 * What a coupon can be used for; Coupon matches value case-insensitively, UNKNOWN is its fallback.
 * A general lesson coupon fits any lesson; a lesson coupon fits the lessons listed for it.
 */
enum class CouponType(val value: String) {
    LESSON_GENERAL("lesson_general"), LESSON("lesson"), UNKNOWN("unknown")
}
