/*
 * Maps the status strings of belly orders to fixed constants.
 */
package com.elmedor.pigeon.module.order.base.model.listitem

enum class BellyOrderStatus(val value: String) {
    PENDING("pending"),
    PAID("paid"),
    CANCELLED("cancelled"),
    REFUNDED("refunded"),
    UNKNOWN("");

    companion object {
        /**
         * The match is exact and case-sensitive, so null, "Paid" or any unlisted text falls back
         * to UNKNOWN.
         */
        fun fromValue(value: String?): BellyOrderStatus {
            return BellyOrderStatus.values().firstOrNull { it.value == value } ?: UNKNOWN
        }
    }
}
