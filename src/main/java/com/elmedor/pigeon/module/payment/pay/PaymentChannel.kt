/*
 * Lists the payment channels as enum entries, followed by an empty companion object.
 */
package com.elmedor.pigeon.module.payment.pay

enum class PaymentChannel {

    UNKNOWN,
    PAYTM_PAY,
    PHONE_PE_PAY,
    PAYTM_CUSTOM_PAY,
    PAY_U_PAY,
    RAZOR_PAY,

    ; companion object
}
