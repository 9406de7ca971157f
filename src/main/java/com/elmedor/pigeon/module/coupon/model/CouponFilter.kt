/*
 * Lists coupon list filters, each paired with a lowercase string value.
 */
package com.elmedor.pigeon.module.coupon.model

enum class CouponFilter(val value: String) {
    UNKNOWN("unknown"), ALL("all"), VALID("valid"), INVALID("invalid");

    companion object
}
