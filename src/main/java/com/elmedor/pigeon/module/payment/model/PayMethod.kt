/*
 * Maps each payment method to its string value and back, and cycles through the methods that can
 * be selected. The value strings are what fromValue matches against.
 */
package com.elmedor.pigeon.module.payment.model

enum class PayMethod(val value: String) {
    UNKNOWN("unknown"),
    PLAY_BILLING("playBilling"),
    RAZOR("razorpay"),
    PHONE_PE("phonePe"),
    PAY_U("payu"),
    PAYTM("paytm"),
    PAYTM_CUSTOM("paytmCustom"),
    BALANCE("balance");

    /**
     * Steps to the next constant by ordinal and wraps around, but PLAY_BILLING, BALANCE and
     * UNKNOWN all become PLAY_BILLING. So PAYTM_CUSTOM gives PLAY_BILLING, and PLAY_BILLING gives
     * RAZOR.
     */
    fun next(): PayMethod {
        val newValue = PayMethod.values()[(ordinal + 1) % PayMethod.values().size]
        return when (newValue) {
            PLAY_BILLING, BALANCE, UNKNOWN -> PLAY_BILLING
            else -> newValue
        }
    }

    companion object {
        /**
         * Matching is exact and case-sensitive, and any unmatched string gives UNKNOWN.
         */
        fun fromValue(value: String): PayMethod {
            return values().firstOrNull {
                it.value == value
            } ?: UNKNOWN
        }
    }
}
