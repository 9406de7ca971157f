/*
 * Asks the dialog's listener with a null option, which opens the chooser for other UPI apps.
 */
package com.elmedor.pigeon.module.payment.pay.paytm

// fun() -> Unit
class PaytmUpiDefaultLambda(private val dialog: PaytmCustomDialog) : () -> Unit {
    override fun invoke() {
        dialog.actionListener.onUpiOptionSelected(null)
    }
}
