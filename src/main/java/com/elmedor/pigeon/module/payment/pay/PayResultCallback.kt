/*
 * Acts as a three-argument result function that hands each payment result to
 * PayExecuteActivity.finishWithResult, turning a null order id into an empty string.
 */
package com.elmedor.pigeon.module.payment.pay

internal class PayResultCallback(private val activity: PayExecuteActivity) :
    ((PaymentResult, String?, Exception?) -> Unit) {

    override operator fun invoke(result: PaymentResult, orderId: String?, e: Exception?) {
        activity.finishWithResult(result, orderId.orEmpty(), e)
    }
}
