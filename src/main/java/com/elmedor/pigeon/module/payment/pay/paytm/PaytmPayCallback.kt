/*
 * Receives Paytm SDK transaction outcomes and turns each into a PaymentResult for the current
 * PayExecuteActivity. Most callbacks report a failed or cancelled result straight through
 * notifyResult. A non-null transaction response is instead copied into the shared responseParams
 * map and checked with the backend through CommerceApi before success or failure is reported.
 * payActivity must be set before the SDK calls back, since both the verification launch and result
 * delivery are skipped when it is null.
 */
package com.elmedor.pigeon.module.payment.pay.paytm

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.paytm.pgsdk.PaytmPaymentTransactionCallback
import com.elmedor.common.log.Logger2
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.module.payment.api.CommerceApi
import com.elmedor.pigeon.module.payment.pay.PayExecuteActivity
import com.elmedor.pigeon.module.payment.pay.PaymentResult
import com.elmedor.pigeon.module.payment.pay.PaytmPayResult
import kotlinx.coroutines.launch

/**
 * 处理Paytm支付结果的全局PaytmPaymentTransactionCallback类
 */
object PaytmPayCallback : PaytmPaymentTransactionCallback {
    /**
     * Shared by every transaction because this is a singleton; notifyResult and each new response
     * clear it so keys from one payment never reach the next backend check.
     */
    private val responseParams = mutableMapOf<String, String?>()

    /**
     * When null, verifyWithBackend launches nothing and notifyResult only logs and clears the
     * params.
     */
    var payActivity: PayExecuteActivity? = null

    /**
     * Runs in the activity's lifecycleScope, so the check is cancelled if that activity is
     * destroyed first. params is the live responseParams map, cleared once a result is reported
     * or a new response arrives.
     */
    fun verifyWithBackend(params: Map<String, String?>) = payActivity?.lifecycleScope?.launch {
        Logger2.tag("PaytmResultCallback").debug("onPayResponse: $params")
        try {
            // Null bundle values are sent to the backend as empty strings.
            val result: PaytmPayResult = CommerceApi().notifyPaytm(params.mapValues { it.value.orEmpty() })
            if (result.isPaySuccess()) {
                notifyResult(PaymentResult.PAYMENT_OK, "")
            } else {
                // The attached exception carries the gateway's RESPCODE and RESPMSG, while the
                // message carries the backend's reason.
                notifyResult(PaymentResult.PAYMENT_FAILED, "backend verify fail, ${result.message}", Exception("${params["RESPCODE"]}, ${params["RESPMSG"]}"))
            }
        } catch (te: TutorApiException) {
            // An API error is reported as a failed payment, again with the gateway response codes
            // attached.
            notifyResult(PaymentResult.PAYMENT_FAILED, "notify backend exception, ${te.getErrorMessage()}", Exception("${params["RESPCODE"]}, ${params["RESPMSG"]}"))
        }
    }

    fun notifyResult(result: PaymentResult, msg: String, exception: Exception? = null) {
        Logger2.tag("PaytmResultCallback").debug("onResult: code=${result.code} , msg=$msg")
        responseParams.clear()
        payActivity?.finishWithResult(result, msg, exception)
    }

    override fun clientAuthenticationFailed(message: String?) {
        notifyResult(PaymentResult.PAYMENT_FAILED, "authentication failed", Exception(message))
    }

    override fun networkNotAvailable() {
        notifyResult(PaymentResult.PAYMENT_FAILED, "network not available")
    }

    /**
     * Back press and onTransactionCancel are the only callbacks reported as PAYMENT_CANCEL; every
     * other error is PAYMENT_FAILED.
     */
    override fun onBackPressedCancelTransaction() {
        notifyResult(PaymentResult.PAYMENT_CANCEL, "back pressed")
    }

    override fun onErrorLoadingWebPage(errorCode: Int, message: String?, failingUrl: String?) {
        notifyResult(PaymentResult.PAYMENT_FAILED, "load webpage error", Exception("code=$errorCode, msg=$message, url=$failingUrl"))
    }

    override fun onErrorProceed(message: String?) {
        notifyResult(PaymentResult.PAYMENT_FAILED, "error proceed called", Exception(message))
    }

    override fun onTransactionCancel(message: String?, bundle: Bundle?) {
        notifyResult(PaymentResult.PAYMENT_CANCEL, "transaction cancel", Exception(message))
    }

    override fun onTransactionResponse(bundle: Bundle?) {
        // A missing bundle is failed at once, without contacting the backend.
        if (bundle == null) {
            notifyResult(PaymentResult.PAYMENT_FAILED, "empty transaction response")
            return
        }
        responseParams.clear()
        // Values are read with getString, so a non-string value is stored as null and later sent
        // as an empty string.
        bundle.keySet().forEach { responseParams[it] = bundle.getString(it) }
        verifyWithBackend(responseParams)
    }

    override fun someUIErrorOccurred(message: String?) {
        notifyResult(PaymentResult.PAYMENT_FAILED, "paytm ui error", Exception(message))
    }
}
