package com.elmedor.pigeon.module.coupon.model

/**
 * A coupon's state as the server names it; an empty or unrecognised value gives UNKNOWN.
 */
enum class CouponStatus(val value: String) {
    UNUSED("unused"), USED("used"), EXPIRED("expired"), UNKNOWN("unknown");

    companion object {
        @JvmStatic
        fun fromValue(value: String?): CouponStatus =
            values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
