// Stand-in for the PayU CheckoutPro SDK (in.payu:payu-checkout-pro, not served by Maven Central):
// only the members the app calls. A payment ends as cancelled unless a test calls PayUCheckoutPro.payNext.
package com.payu.ui.model.listeners

import android.webkit.WebView
import com.payu.base.models.ErrorResponse

interface PayUHashGenerationListener {
    fun onHashGenerated(map: HashMap<String, String>)
}

interface PayUCheckoutProListener {
    fun onPaymentSuccess(result: Any)
    fun onPaymentFailure(result: Any)
    fun onPaymentCancel(result: Boolean)
    fun onError(error: ErrorResponse)
    fun setWebViewProperties(webView: WebView?, bank: Any?)
    fun generateHash(map: HashMap<String, String?>, hashGenerationListener: PayUHashGenerationListener)
}
