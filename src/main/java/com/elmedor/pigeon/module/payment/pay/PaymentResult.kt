package com.elmedor.pigeon.module.payment.pay

/**
 * Outcome of one payment in [PayExecuteActivity]; [code] travels in the result Intent.
 */
enum class PaymentResult(val code: Int, val desc: String) {
    PAYMENT_OK(0, "ok"),
    PAYMENT_FAILED(1, "failed"),
    PAYMENT_UNCERTAIN(2, "uncertain"),
    PAYMENT_CANCEL(3, "cancel");

    companion object {
        @JvmStatic
        fun fromCode(code: Int): PaymentResult = values().firstOrNull { it.code == code } ?: PAYMENT_FAILED
    }
}
