package com.elmedor.pigeon.module.payment.pay.paytm

import net.one97.paytm.nativesdk.instruments.upicollect.models.UpiOptionsModel

/** What the Paytm custom pay dialog asks of the payment: a choice the user made in it. */
interface PaytmActionListener {
    /** Checks a typed UPI id; [callback] hears whether it is valid (and the collect request started). */
    fun validateVpa(vpa: String, callback: (Boolean) -> Unit)

    fun onAllInOneSelected()

    fun onUserDismiss()

    /** A UPI app was picked; null is "any other UPI app". */
    fun onUpiOptionSelected(model: UpiOptionsModel?)
}
