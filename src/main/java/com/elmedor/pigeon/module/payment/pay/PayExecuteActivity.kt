/*
 * Runs a single payment through the service of one channel and reports the outcome to the activity
 * that started it. onCreate reads the channel, order id and prepay JSON from the Intent that
 * createIntent builds, and hands the JSON to the start method for that channel. Results come back
 * through the Razorpay listener methods, onActivityResult and the Paytm custom pay callback, and
 * each ends in finishWithResult, which keeps only the first result, logs it with the time spent
 * and returns its code. The caller turns that Intent back into a PaymentResult with resultOf.
 */
package com.elmedor.pigeon.module.payment.pay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.elmedor.android.common.helper.JsonHelper
import com.elmedor.common.log.Logger2
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.activity.BaseActivity
import com.elmedor.pigeon.infra.api.domainset.DomainSetManager
import com.elmedor.pigeon.module.payment.api.CommerceApi
import com.elmedor.pigeon.module.payment.pay.paytm.PaymentCallback
import com.elmedor.pigeon.module.payment.pay.paytm.PaytmCustomDialog
import com.elmedor.pigeon.module.payment.pay.paytm.PaytmCustomPayHelper
import com.elmedor.pigeon.module.payment.pay.paytm.PaytmPayCallback
import com.paytm.pgsdk.TransactionManager
import com.payu.checkoutpro.PayUCheckoutPro
import com.payu.checkoutpro.PayUPaymentParams
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import com.valdano.intent.sdk.ui.b2bPg.B2bPgActivity
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The activity that faces the payment services: it opens the service of the channel it was started
 * with, on the prepay data that the app's backend gave, and finishes with the [PaymentResult]
 * (extra "payResult", its code) for the pay agent that started it with request code 888.
 */
class PayExecuteActivity : BaseActivity(), PaymentResultWithDataListener {

    /**
     * The order being paid, read from the Intent and settable only here; in this class it only
     * feeds the result log.
     */
    var orderId: Int = 0
        private set

    private var channel: PaymentChannel = PaymentChannel.UNKNOWN
    private var startTime = 0L
    /**
     * Set by the first finishWithResult, so later results, such as a second callback from a
     * service, are ignored.
     */
    private var finished = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orderId = intent.getIntExtra(EXTRA_ORDER_ID, 0)
        // The name written by createIntent is parsed back with valueOf; a missing or unknown name
        // throws inside runCatching and becomes UNKNOWN, which the when below ends as a failed
        // payment.
        channel = runCatching { PaymentChannel.valueOf(intent.getStringExtra(EXTRA_CHANNEL) ?: "") }
            .getOrDefault(PaymentChannel.UNKNOWN)
        startTime = System.currentTimeMillis()
        // A recreated activity waits for the service it already opened.
        if (savedInstanceState != null) return
        val json = intent.getStringExtra(EXTRA_DATA).orEmpty()
        // Any exception while parsing the prepay JSON or opening a service ends the payment as
        // PAYMENT_FAILED, with the channel in the message.
        try {
            when (channel) {
                PaymentChannel.PAY_U_PAY -> startPayU(JsonHelper.fromJson(json, PayUPrePayData::class.java))
                PaymentChannel.PAYTM_PAY -> startPaytm(JsonHelper.fromJson(json, PaytmPrePayData::class.java))
                PaymentChannel.PAYTM_CUSTOM_PAY -> startPaytmCustom(json)
                PaymentChannel.RAZOR_PAY -> startRazorpay(JSONObject(json))
                // PhonePe's page opens with the prepay data's redirect URL in the extra URL; its
                // outcome returns in onActivityResult under PHONE_PE_REQUEST_CODE.
                PaymentChannel.PHONE_PE_PAY -> startActivityForResult(
                    Intent(this, B2bPgActivity::class.java)
                        .putExtra("URL", JsonHelper.fromJson(json, PhonePePrePayData::class.java).redirectUrl),
                    PHONE_PE_REQUEST_CODE
                )
                PaymentChannel.UNKNOWN -> finishWithResult(PaymentResult.PAYMENT_FAILED, "unknown channel", null)
            }
        } catch (e: Exception) {
            finishWithResult(PaymentResult.PAYMENT_FAILED, "start $channel failed", e)
        }
    }

    private fun startPayU(data: PayUPrePayData) {
        // Production mode is on unless DomainSetManager reports a test setup.
        val params = PayUPaymentParams.Builder()
            .setAmount(data.amount)
            .setIsProduction(!DomainSetManager.isTest())
            .setProductInfo(data.productinfo)
            .setKey(data.key)
            .setPhone(data.phone)
            .setTransactionId(data.txnid)
            .setFirstName(data.firstname)
            .setEmail(data.email)
            .setSurl(data.surl)
            .setFurl(data.furl)
            .build()
        PayUCheckoutPro.open(this, params, PayUHandler(this, PayResultCallback(this)))
    }

    private fun startPaytm(data: PaytmPrePayData) {
        PaytmInstrumentQuery(this, data, this).query()
        // Registered before the transaction starts, so the static Paytm callback can reach this
        // activity; finishWithResult clears it again.
        PaytmPayCallback.payActivity = this
        TransactionManager(data.toPaytmOrder(), PaytmPayCallback).apply {
            setAppInvokeEnabled(true)
        }.startTransaction(this, PAYTM_REQUEST_CODE)
    }

    /** Paytm's custom pay: the app's own dialog of UPI apps and UPI id, or Paytm's checkout if chosen there. */
    private fun startPaytmCustom(json: String) {
        // The helper gets the JSON and this callback before the dialog, which is given the helper,
        // is shown. A null sub text is passed on as empty, and a choice of Paytm's checkout
        // without prepay data fails as no paytm order.
        PaytmCustomPayHelper.init(this, json, object : PaymentCallback {
            override fun onPayResult(result: PaymentResult, subText: String?, cause: Exception?) =
                finishWithResult(result, subText.orEmpty(), cause)

            override fun onAllInOnePay(prePayData: PaytmPrePayData?) {
                prePayData?.let { startPaytm(it) } ?: finishWithResult(PaymentResult.PAYMENT_FAILED, "no paytm order", null)
            }
        })
        PaytmCustomDialog(this, PaytmCustomPayHelper).show()
    }

    private fun startRazorpay(form: JSONObject) {
        // The Razorpay key comes from the form's key field and is empty when absent; the outcome
        // arrives in onPaymentSuccess or onPaymentError, since this activity is the
        // PaymentResultWithDataListener.
        Checkout().apply { setKeyID(form.optString("key")) }.open(this, form)
    }

    override fun onPaymentSuccess(razorpayPaymentId: String?, paymentData: PaymentData?) {
        // Paid only once the backend has checked the payment's signature.
        lifecycleScope.launch {
            // Null ids and a null signature are sent as empty strings. A failed backend call
            // leaves the service's success unconfirmed, so the result is PAYMENT_UNCERTAIN rather
            // than failed; the coroutine runs in lifecycleScope and stops if the activity is
            // destroyed first.
            try {
                CommerceApi().notifyRazorpay(
                    razorpayPaymentId.orEmpty(), paymentData?.orderId.orEmpty(), paymentData?.signature.orEmpty()
                )
                finishWithResult(PaymentResult.PAYMENT_OK, "", null)
            } catch (e: TutorApiException) {
                finishWithResult(PaymentResult.PAYMENT_UNCERTAIN, "rzp notify failed", e)
            }
        }
    }

    override fun onPaymentError(code: Int, response: String?, paymentData: PaymentData?) {
        // Only Razorpay's cancel code counts as a cancel; every other code is a failure, with the
        // service's response logged as the exception message.
        val result = if (code == Checkout.PAYMENT_CANCELED) PaymentResult.PAYMENT_CANCEL else PaymentResult.PAYMENT_FAILED
        finishWithResult(result, "rzp error $code", Exception(response))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == UPI_CHOOSER_REQUEST_CODE) {
            // Back from the UPI app the user chose: only the order's status tells whether it paid.
            val result = if (resultCode == RESULT_OK) PaymentResult.PAYMENT_UNCERTAIN else PaymentResult.PAYMENT_CANCEL
            finishWithResult(result, "upi intent", null)
        } else if (requestCode == PHONE_PE_REQUEST_CODE) {
            // The order's status decides whether a returned payment was paid.
            val cancelled = resultCode != RESULT_OK || data?.getBooleanExtra("isUserCancelled", true) != false
            // cancelled is false only for RESULT_OK with isUserCancelled false in the Intent; a
            // null Intent or a missing extra counts as cancelled, since null != false and the
            // extra defaults to true.
            val result = if (cancelled) PaymentResult.PAYMENT_CANCEL else PaymentResult.PAYMENT_UNCERTAIN
            finishWithResult(result, data?.getStringExtra("response").orEmpty(), null)
        }
    }

    fun finishWithResult(result: PaymentResult, message: String, e: Exception?) {
        if (finished) return
        finished = true
        // Cleared only while it still points at this activity, so a newer pay activity's
        // registration is left in place.
        if (PaytmPayCallback.payActivity === this) PaytmPayCallback.payActivity = null
        resultLogger.logPayResult(result, message, orderId, channel, e, null, null, System.currentTimeMillis() - startTime)
        // The result code is always RESULT_OK; the outcome travels only in the payResult extra,
        // which resultOf reads.
        setResult(RESULT_OK, Intent().putExtra(EXTRA_RESULT, result.code))
        finish()
    }

    /** Logs each payment's outcome. */
    class PayResultLogger {
        fun logPayResult(
            result: PaymentResult, message: String, orderId: Int, channel: PaymentChannel,
            e: Exception?, payId: String?, extra: String?, costMillis: Long
        ) {
            // Writes one info line per payment, with the milliseconds since onCreate.
            Logger2.tag(TAG).info(
                "pay result ${result.name} order=$orderId channel=$channel msg=$message " +
                    "e=${e?.message} payId=$payId extra=$extra cost=${costMillis}ms"
            )
        }
    }

    companion object {
        private const val TAG = "PayExecuteActivity"
        const val REQUEST_CODE = 888
        private const val PAYTM_REQUEST_CODE = 889
        private const val PHONE_PE_REQUEST_CODE = 890
        private const val UPI_CHOOSER_REQUEST_CODE = 10025
        private const val EXTRA_CHANNEL = "pay.channel"
        private const val EXTRA_DATA = "pay.data"
        private const val EXTRA_ORDER_ID = "pay.orderId"
        private const val EXTRA_RESULT = "payResult"

        @JvmField
        val resultLogger = PayResultLogger()

        /** Whether the pay page was opened from a login check (logged with the Paytm query). */
        @JvmField
        var loginCheckRequired = false

        /**
         * The channel goes in as its enum name, so onCreate can parse it back with valueOf.
         */
        @JvmStatic
        fun createIntent(context: Context, channel: PaymentChannel, json: String, orderId: Int): Intent =
            Intent(context, PayExecuteActivity::class.java)
                .putExtra(EXTRA_CHANNEL, channel.name)
                .putExtra(EXTRA_DATA, json)
                .putExtra(EXTRA_ORDER_ID, orderId)

        /** The result in a finished pay activity's Intent; none counts as cancelled. */
        @JvmStatic
        fun resultOf(data: Intent?): PaymentResult =
            if (data == null || !data.hasExtra(EXTRA_RESULT)) PaymentResult.PAYMENT_CANCEL
            else PaymentResult.fromCode(data.getIntExtra(EXTRA_RESULT, PaymentResult.PAYMENT_FAILED.code))
    }
}
