package com.elmedor.pigeon.module.payment.pay.paytm

import com.elmedor.pigeon.module.payment.pay.PaymentResult
import com.elmedor.pigeon.module.payment.pay.PaytmPrePayData

/** The pay activity's side of a Paytm custom payment. */
interface PaymentCallback {
    fun onPayResult(result: PaymentResult, subText: String?, cause: Exception?)

    /** The user chose Paytm's own checkout (wallet or UPI) for the order. */
    fun onAllInOnePay(prePayData: PaytmPrePayData?)
}
