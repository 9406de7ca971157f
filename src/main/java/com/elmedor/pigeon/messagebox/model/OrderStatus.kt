package com.elmedor.pigeon.messagebox.model

/**
 * Lookup compares exact strings, so differently cased values fall back to UNKNOWN.
 */
enum class OrderStatus(val value: String) {

    CANCELLED("cancelled"),
    PENDING("pending"),
    PAID("paid"),
    UNKNOWN("")
    ;

    companion object {
        // Falls back to UNKNOWN when no entry has the given value.
        @JvmStatic
        fun of(value: String?): OrderStatus = entries.find { value == it.value } ?: UNKNOWN
    }
}
