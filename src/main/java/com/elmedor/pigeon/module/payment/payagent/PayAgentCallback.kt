package com.elmedor.pigeon.module.payment.payagent

import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.module.payment.base.model.OpenOrder
import com.elmedor.pigeon.module.payment.model.PayMethod

/** What a pay agent reports to the order screen that started it. */
interface PayAgentCallback {
    /** The payment service has the order (prepay done, SDK opened). */
    fun onPayProcessing(order: OpenOrder)

    /** The order was paid without a payment service (balance). */
    fun onPaySuccess(order: OpenOrder)

    /** The payment could not be created; [fatalFailed] when the pay method is not supported. */
    fun onCreatePaymentFailed(order: OpenOrder, e: TutorApiException, fatalFailed: Boolean)

    /** The payment service ended without payment (cancelled or failed). */
    fun onPayFailed(order: OpenOrder)

    /** A pay method was chosen for the next attempt ([walletName]: the channel or token it uses). */
    fun onPayMethodSelected(payMethod: PayMethod, walletName: String?)

    /** The payment service finished; [success] as the service reports it, the order check decides. */
    fun onPayFinished(success: Boolean)
}
