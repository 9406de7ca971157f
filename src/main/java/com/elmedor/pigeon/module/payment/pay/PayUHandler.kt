/*
 * Acts as the PayU checkout listener for one activity and turns each checkout outcome into a
 * single PaymentResult sent to the supplied callback. During checkout, hash requests are forwarded
 * to CommerceApi, and the hash is handed back to the PayU listener. Success, failure, cancel and
 * error events all funnel into finish. Payment responses are first classified by handleResponse.
 * Before the callback runs, finish may show a progress dialog and wait on the activity's lifecycle
 * scope, depending on what QuickPayHelper.isVisible reports.
 */
package com.elmedor.pigeon.module.payment.pay

import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.payu.base.models.ErrorResponse
import com.payu.ui.model.listeners.PayUCheckoutProListener
import com.payu.ui.model.listeners.PayUHashGenerationListener
import com.elmedor.android.common.dialog.DialogUtil
import com.elmedor.android.common.helper.JsonHelper
import com.elmedor.android.common.log.model.CommonLogPriority
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.debuglog.DebugLogEvent
import com.elmedor.pigeon.module.payment.PaymentStrings2
import com.elmedor.pigeon.module.payment.api.CommerceApi
import com.elmedor.pigeon.module.payment.quickpay.QuickPayHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PayUHandler(
    private val activity: FragmentActivity,
    private val callback: (PaymentResult, String, Exception?) -> Unit
): PayUCheckoutProListener {
    /**
     * Created only on the first hash request and reused for later ones.
     */
    private val commerceApiLazy = lazy {
        CommerceApi()
    }

    override fun setWebViewProperties(webView: WebView?, bank: Any?) {
        // do nothing
    }

    override fun generateHash(
        map: HashMap<String, String?>,
        hashGenerationListener: PayUHashGenerationListener
    ) {
        val hashName = map["hashName"]
        val hashString = map["hashString"]
        // On blank input, the method only logs and returns. Neither the hash listener nor finish
        // is called, so no result reaches the callback from this path.
        if (hashName.isNullOrBlank() || hashString.isNullOrBlank()) {
            DebugLogEvent.create().apply {
                params["status"] = hashName.toString()
                params["details"] = hashString.toString()
            }.log(CommonLogPriority.P1, "PayUHandler/GenHashParams/Empty")
            return
        }
        // Runs in the activity's lifecycle scope, so destroying the activity cancels the request
        // before the listener or callback is reached.
        activity.lifecycleScope.launch {
            try {
                val postSalt = map["postSalt"]
                val genHashResp = commerceApiLazy.value.genHash(hashString, postSalt)
                val hash = genHashResp.hash
                // A blank hash from the server ends the payment as failed rather than passing an
                // unusable hash to PayU.
                if (hash.isNullOrBlank()) {
                    finish(
                        PaymentResult.PAYMENT_FAILED,
                        "genHashInValid $hashName,$hashString,$postSalt,${genHashResp.hash}"
                    )
                    return@launch
                }
                // The result map is keyed by the hashName PayU asked for, so PayU can match the
                // hash to its request.
                val hashMap = HashMap<String, String>().apply {
                    put(hashName, hash)
                }
                hashGenerationListener.onHashGenerated(hashMap)
            } catch (e: TutorApiException) {
                // Only TutorApiException is handled here. Other exceptions from genHash are not
                // caught in this block.
                finish(PaymentResult.PAYMENT_FAILED, "genHashException $hashName,$hashString,${map["postSalt"]}", e)
            }
        }
    }

    override fun onPaymentSuccess(result: Any) {
        // Only the "payuResponse" string inside a HashMap is used. Any other shape becomes null,
        // which handleResponse reports as PAYMENT_UNCERTAIN because allowFailure is false.
        handleResponse(if (result is HashMap<*, *>) {
            result["payuResponse"]
        } else {
            null
        } as? String, false)
    }

    override fun onPaymentFailure(result: Any) {
        // A non-string result becomes null and is therefore reported as PAYMENT_FAILED.
        handleResponse(result as? String, true)
    }

    override fun onPaymentCancel(result: Boolean) {
        finish(PaymentResult.PAYMENT_CANCEL, "onPaymentCancel $result")
    }

    override fun onError(error: ErrorResponse) {
        finish(PaymentResult.PAYMENT_FAILED, "onError ${error.errorCode}, ${error.errorMessage}")
    }

    /**
     * Parses the PayU JSON and classifies it. For example, status "success" with inner status
     * "pending" gives PAYMENT_UNCERTAIN. Status "success" with inner status "failure" gives
     * PAYMENT_FAILED. An unrecognised status gives PAYMENT_FAILED from the failure callback but
     * PAYMENT_UNCERTAIN from the success callback.
     */
    private fun handleResponse(result: String?, allowFailure: Boolean) {
        val payuResult = result?.let {
            JsonHelper.fromJson(it, PayUResult::class.java)
        }
        val status = when {
            payuResult == null -> {
                if (allowFailure) {
                    PaymentResult.PAYMENT_FAILED
                } else {
                    PaymentResult.PAYMENT_UNCERTAIN
                }
            }
            payuResult.status == "success"
                    && (payuResult.result == null || payuResult.result.status == "success")
            -> PaymentResult.PAYMENT_OK
            payuResult.status == "failure"
                    || payuResult.result?.status == "failure"
            -> PaymentResult.PAYMENT_FAILED
            payuResult.status == "success" -> PaymentResult.PAYMENT_UNCERTAIN
            allowFailure -> PaymentResult.PAYMENT_FAILED
            else -> PaymentResult.PAYMENT_UNCERTAIN
        }
        if (status == PaymentResult.PAYMENT_OK) {
            finish(status, "")
        } else {
            // Non-OK results carry the raw response text for diagnosis.
            finish(status, "response $result")
        }
    }

    /**
     * Logs every outcome, then delivers it to the callback, with a delay that depends on
     * visibility.
     */
    private fun finish(result: PaymentResult, error: String, exception: Exception? = null) {
        val isVisible = QuickPayHelper.isVisible(activity, null)
        DebugLogEvent.create().apply {
            params["status"] = isVisible.toString()
            params["details"] =
                "code=${result.code}, desc=${result.desc}, err=${error}, e=${exception?.message}"
        }.log(CommonLogPriority.P2, "PayUHandler/finish")
        when (isVisible) {
            // Not visible, so the callback runs at once, on the caller's thread.
            false -> callback(result, error, exception)
            true -> {
                // Visible, so the code polls every 100 ms, passing the dialog's decor view, until
                // the check turns false or 4000 ms pass.
                activity.lifecycleScope.launch {
                    val dialog = DialogUtil.showProgress(activity, ResourceUtils.getString(
                        PaymentStrings2.tutor_processing), true)
                    val startTime = System.currentTimeMillis()
                    var tempIsVisible: Boolean? = isVisible
                    // Wait up to 4 seconds for the view to stop being visible
                    try {
                        while (tempIsVisible == true && System.currentTimeMillis() - startTime < 4000) {
                            delay(100)
                            tempIsVisible = QuickPayHelper.isVisible(activity, dialog.window?.decorView)
                        }
                    } finally {
                        dialog.dismiss()
                        callback(result, error, exception)
                    }
                }
            }
            else -> {
                // Any other value, such as null, gets a fixed 1500 ms wait behind the progress
                // dialog.
                activity.lifecycleScope.launch {
                    val dialog = DialogUtil.showProgress(activity, ResourceUtils.getString(
                        PaymentStrings2.tutor_processing), true)
                    try {
                        delay(1500L)
                    } finally {
                        dialog.dismiss()
                        callback(result, error, exception)
                    }
                }
            }
        }
    }
}
