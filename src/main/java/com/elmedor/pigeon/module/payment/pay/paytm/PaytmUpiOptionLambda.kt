/*
 * Forwards the captured UPI option, which may be null, to the dialog's action listener when
 * invoked.
 */
package com.elmedor.pigeon.module.payment.pay.paytm

import net.one97.paytm.nativesdk.instruments.upicollect.models.UpiOptionsModel

// fun() -> Unit
class PaytmUpiOptionLambda(
    private val dialog: PaytmCustomDialog,
    private val model: UpiOptionsModel?
) : () -> Unit {
    override fun invoke() {
        dialog.actionListener.onUpiOptionSelected(model)
    }
}
