/*
 * Lists coupon categories by lowercase value. UNKNOWN is what getCategory returns when nothing
 * matches.
 */
package com.elmedor.pigeon.module.coupon.model

enum class CouponCategory(val value: String) {
    CASH("cash"), DISCOUNT("discount"), UNKNOWN("unknown");

    companion object
}
