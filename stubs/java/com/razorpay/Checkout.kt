// Stand-in for the Razorpay Android checkout (com.razorpay:checkout, not served by Maven Central):
// only the members the app calls. A payment ends as cancelled unless a test calls Checkout.payNext.
package com.razorpay

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

/** The host activity gets the payment's result. */
interface PaymentResultWithDataListener {
    fun onPaymentSuccess(razorpayPaymentId: String?, paymentData: PaymentData?)
    fun onPaymentError(code: Int, response: String?, paymentData: PaymentData?)
}

class PaymentData(val paymentId: String?, val orderId: String?, val signature: String?)

class Checkout {
    private var keyId: String? = null

    fun setKeyID(keyId: String) {
        this.keyId = keyId
    }

    /** Reports the result of the order in options ("order_id") to the activity. */
    fun open(activity: Activity, options: JSONObject) {
        val listener = activity as? PaymentResultWithDataListener ?: return
        val paid = nextPayment
        nextPayment = null
        val orderId = options.optString("order_id", null)
        Handler(Looper.getMainLooper()).post {
            if (paid == null) {
                listener.onPaymentError(PAYMENT_CANCELED, "{\"error\":{\"code\":\"BAD_REQUEST_ERROR\",\"description\":\"Payment processing cancelled by user\"}}", PaymentData(null, orderId, null))
            } else {
                listener.onPaymentSuccess(paid.first, PaymentData(paid.first, orderId, paid.second))
            }
        }
    }

    companion object {
        const val NETWORK_ERROR = 2
        const val INVALID_OPTIONS = 3
        const val PAYMENT_CANCELED = 0

        private var nextPayment: Pair<String, String>? = null

        @JvmStatic
        fun preload(context: Context) {}

        /** For tests only: the next opened checkout is paid with this payment id and signature. */
        @JvmStatic
        fun payNext(paymentId: String, signature: String) {
            nextPayment = paymentId to signature
        }
    }
}
