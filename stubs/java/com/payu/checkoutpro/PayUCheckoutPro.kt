// Stand-in for the PayU CheckoutPro SDK (in.payu:payu-checkout-pro, not served by Maven Central):
// only the members the app calls. A payment ends as cancelled unless a test calls PayUCheckoutPro.payNext;
// a paid one is posted to the merchant's success url (surl) as the checkout page does.
package com.payu.checkoutpro

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.payu.ui.model.listeners.PayUCheckoutProListener
import com.payu.ui.model.listeners.PayUHashGenerationListener
import org.json.JSONObject

/** The merchant's payment: key, transaction id, amount and the other fields PayU asks for. */
class PayUPaymentParams private constructor(val params: Map<String, Any?>) {
    class Builder {
        private val params = LinkedHashMap<String, Any?>()
        fun setAmount(amount: String?) = apply { params["amount"] = amount }
        fun setIsProduction(isProduction: Boolean) = apply { params["isProduction"] = isProduction }
        fun setProductInfo(productInfo: String?) = apply { params["productinfo"] = productInfo }
        fun setKey(key: String?) = apply { params["key"] = key }
        fun setPhone(phone: String?) = apply { params["phone"] = phone }
        fun setTransactionId(transactionId: String?) = apply { params["txnid"] = transactionId }
        fun setFirstName(firstName: String?) = apply { params["firstname"] = firstName }
        fun setEmail(email: String?) = apply { params["email"] = email }
        fun setSurl(surl: String?) = apply { params["surl"] = surl }
        fun setFurl(furl: String?) = apply { params["furl"] = furl }
        fun setUserCredential(userCredential: String?) = apply { params["user_credentials"] = userCredential }
        fun setAdditionalParams(additionalParams: HashMap<String, Any?>?) = apply { additionalParams?.let { params.putAll(it) } }
        fun build() = PayUPaymentParams(params.toMap())
    }
}

/**
 * Asks the merchant for the payment hash (as the real checkout does), then ends the payment as
 * cancelled by the user, or paid when a test called [payNext].
 */
object PayUCheckoutPro {
    private var nextPaymentId: String? = null

    /** For tests only: the next opened checkout is paid under this PayU payment id. */
    @JvmStatic
    fun payNext(paymentId: String) {
        nextPaymentId = paymentId
    }

    @JvmStatic
    fun open(activity: Activity, params: PayUPaymentParams, listener: PayUCheckoutProListener) {
        val p = params.params
        val hashString = listOf("key", "txnid", "amount", "productinfo", "firstname", "email")
            .joinToString("|") { p[it]?.toString() ?: "" } + "|||||||||||"
        val request = hashMapOf<String, String?>("hashName" to "payment_hash", "hashString" to hashString, "postSalt" to null)
        listener.generateHash(request, object : PayUHashGenerationListener {
            override fun onHashGenerated(map: HashMap<String, String>) {
                val paid = nextPaymentId
                nextPaymentId = null
                if (paid == null || map["payment_hash"].isNullOrBlank()) {
                    Handler(Looper.getMainLooper()).post { listener.onPaymentCancel(true) }
                    return
                }
                // As the checkout page does, the paid transaction is posted to the merchant's success url first.
                Thread {
                    postForm(p["surl"]?.toString(), "txnid=${p["txnid"]}&mihpayid=$paid&amount=${p["amount"]}&status=success")
                    Handler(Looper.getMainLooper()).post {
                        val response = JSONObject().put("status", "success").put("mihpayid", paid)
                            .put("txnid", p["txnid"]).put("amount", p["amount"])
                        listener.onPaymentSuccess(hashMapOf("payuResponse" to response.toString()))
                    }
                }.start()
            }
        })
    }

    private fun postForm(url: String?, form: String) {
        if (url.isNullOrBlank()) return
        runCatching {
            val connection = java.net.URL(url).openConnection() as java.net.HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            connection.outputStream.use { it.write(form.toByteArray()) }
            connection.responseCode
            connection.disconnect()
        }
    }
}
