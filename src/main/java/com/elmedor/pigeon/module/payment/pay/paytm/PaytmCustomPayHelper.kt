/*
 * Runs a Paytm native SDK payment from a JSON payload. init parses the payload, picks the staging
 * or production server, builds the SDK transaction and ties cleanup to the host activity's
 * lifecycle. Dialog actions (UPI app choice, VPA entry, all-in-one) arrive through
 * PaytmActionListener, and SDK outcomes arrive through PaytmSDKCallbackListener. Both paths report
 * results to the stored PaymentCallback. All state lives in this singleton, so init must run
 * before any action, and the activity, SDK or callback are null once release has run.
 */
package com.elmedor.pigeon.module.payment.pay.paytm

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.android.volley.VolleyError
import com.elmedor.android.common.helper.JsonHelper
import com.elmedor.android.common.log.model.CommonLogPriority
import com.elmedor.android.common.util.AssertUtil
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.common.log.Logger2
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.debuglog.DebugLogEvent
import com.elmedor.pigeon.infra.api.domainset.DomainSetManager
import com.elmedor.pigeon.infra.share.ShareResultBroadcastReceiver
import com.elmedor.pigeon.module.payment.PaymentStrings2
import com.elmedor.pigeon.module.payment.api.CommerceApi
import com.elmedor.pigeon.module.payment.pay.PaymentResult
import com.elmedor.pigeon.module.payment.pay.PaytmPrePayData
import java.util.Objects
import kotlinx.coroutines.launch
import net.one97.paytm.nativesdk.BasePaytmSDK
import net.one97.paytm.nativesdk.PaytmSDK
import net.one97.paytm.nativesdk.Utils.Server
import net.one97.paytm.nativesdk.app.PaytmSDKCallbackListener
import net.one97.paytm.nativesdk.dataSource.PaymentsDataImpl
import net.one97.paytm.nativesdk.dataSource.models.UpiCollectRequestModel
import net.one97.paytm.nativesdk.dataSource.models.UpiIntentRequestModel
import net.one97.paytm.nativesdk.dataSource.models.VPAValidateResponse
import net.one97.paytm.nativesdk.instruments.upicollect.models.UpiOptionsModel
import net.one97.paytm.nativesdk.paymethods.datasource.PaymentMethodDataSource
import net.one97.paytm.nativesdk.transcation.model.TransactionInfo
import org.json.JSONObject

object PaytmCustomPayHelper : PaytmSDKCallbackListener, PaytmActionListener {

    /**
     * Built by init and nulled on release, so startTransaction calls on the intent and collect
     * paths do nothing after release.
     */
    private var paytmSdk: PaytmSDK? = null

    /**
     * Label of the chosen path, such as "allInOne", "upiCollect" or "upiIntent/others". It is
     * reset to null on release.
     */
    private var currentPayMode: String? = null

    /**
     * Parsed payload used for VPA validation, all-in-one and the chooser deep link. The release
     * block does not reset it.
     */
    private var prePayData: PaytmPrePayData? = null

    private var activity: FragmentActivity? = null

    private var callback: PaymentCallback? = null

    fun init(
        activity: FragmentActivity,
        text: String,
        callback: PaymentCallback
    ) {
        // These are assigned before parsing, so they already point at the new activity and
        // callback if parsing or building throws.
        this.activity = activity
        this.callback = callback

        val prePayData: PaytmPrePayData = JsonHelper.fromJson(text, PaytmPrePayData::class.java)

        // A test domain set selects the staging server, and any other selects production.
        if (DomainSetManager.isTest()) {
            BasePaytmSDK.setServer(Server.STAGING)
        } else {
            BasePaytmSDK.setServer(Server.PRODUCTION)
        }

        paytmSdk =
            PaytmSDK.Builder(
                activity,
                prePayData.mid,
                prePayData.orderId,
                prePayData.txnToken,
                prePayData.amount.toDouble(),
                this
            ).also {
                // Assist is off, and SDK logging is on only for test domains.
                it.setAssistEnabled(false)
                it.setLoggingEnabled(DomainSetManager.isTest())
            }.build()

        this.prePayData = prePayData

        // Each init adds its own observer to the activity it was given. That observer captures
        // that activity for the check below.
        activity.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Release continues only on ON_DESTROY, or on ON_PAUSE while the activity is
                // finishing. For example, ON_PAUSE from a dialog over a live activity returns
                // here.
                if (event != Lifecycle.Event.ON_DESTROY &&
                    ((event != Lifecycle.Event.ON_PAUSE) || !activity.isFinishing)) {
                    return
                }

                if (this@PaytmCustomPayHelper.activity != null) {
                    // If a later init has replaced the stored activity, the old activity's
                    // teardown logs and asserts instead of wiping the newer session.
                    if (activity != PaytmCustomPayHelper.activity) {
                        val debugLog = DebugLogEvent.create()
                        Objects.toString(debugLog.params)
                        debugLog.log(CommonLogPriority.P0, "PaytmCustom/InvalidActivityRelease")
                        AssertUtil.assertTrue(false, "release with different activity", null)
                        return
                    }
                }

                currentPayMode = null

                // The SDK data is cleared before the references are dropped. Afterwards
                // notifyResult and the UPI paths become no-ops.
                BasePaytmSDK.clearPaytmSDKData()
                paytmSdk = null

                PaytmCustomPayHelper.activity = null
                PaytmCustomPayHelper.callback = null
            }
        })
    }

    /**
     * Reports nothing when the callback has been cleared by release.
     */
    private fun notifyResult(result: PaymentResult, subText: String?, cause: Exception?) {
        callback?.onPayResult(result, subText, cause)
    }

    override fun validateVpa(vpa: String, callback: (Boolean) -> Unit) {
        // Without a payload this returns without ever invoking the callback, so the caller gets no
        // valid or invalid answer.
        val prePayData = prePayData ?: return
        // The result goes to VpaValidateCallback, which starts the collect transaction itself when
        // the VPA is valid.
        PaymentsDataImpl.validateVPA(
            vpa,
            prePayData.mid,
            "TXN_TOKEN",
            prePayData.txnToken,
            prePayData.orderId,
            VpaValidateCallback(
                callback,
                vpa
            ),
            null
        )
    }

    override fun onAllInOneSelected() {
        currentPayMode = "allInOne"
        // The payload is handed to the caller, which runs the all-in-one flow. It may be null if
        // no init succeeded.
        callback?.onAllInOnePay(prePayData)
    }

    override fun onUserDismiss() {
        notifyResult(PaymentResult.PAYMENT_CANCEL, "user dismissed dialog", null)
    }

    // a null model opens the system chooser for other UPI apps
    override fun onUpiOptionSelected(model: UpiOptionsModel?) {
        val activity = activity ?: return
        // For example, an app named "X" gives "upiIntent/X", and a null model gives
        // "upiIntent/others".
        currentPayMode = "upiIntent/${model?.appName ?: "others"}"
        if (model == null) {
            // A missing payload makes promotion null, so no chooser is started.
            val promotion = prePayData?.let { prePayData ->
                val paymentIntent = android.content.Intent()
                // The deep link is the only content of the intent the chooser offers to UPI apps.
                paymentIntent.data = Uri.parse(prePayData.deepLinkUrl)
                val intentTitle: String =
                    ResourceUtils.getString(PaymentStrings2.tutor_upi_intent_desc)
                // Below API 22 the chooser is built without an IntentSender, because that overload
                // does not exist there.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
                    Intent.createChooser(paymentIntent, intentTitle)
                } else {
                    // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across
                    // calls, with its extras refreshed each time.
                    val pendingIntent = PendingIntent.getBroadcast(
                        activity, 0,
                        android.content.Intent(
                            activity,
                            ShareResultBroadcastReceiver::class.java
                        ).also { receiver ->
                            receiver.putExtras(paymentIntent)
                        },
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                            PendingIntent.FLAG_UPDATE_CURRENT
                        } else {
                            // Android 12 and later require an explicit mutability flag, so this
                            // branch adds FLAG_IMMUTABLE.
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        }
                    )
                    // The IntentSender lets the chooser broadcast the picked component to
                    // ShareResultBroadcastReceiver.
                    Intent.createChooser(paymentIntent, intentTitle, pendingIntent.intentSender)
                }
            }

            if (promotion != null) {
                activity.startActivityForResult(promotion, 10025)
            }
        } else {
            // A specific app is launched by the SDK through that app's activity info instead of
            // the chooser.
            val sender = UpiIntentRequestModel("NONE", model.appName, model.resolveInfo.activityInfo)
            paytmSdk?.startTransaction(activity, sender)
        }
    }

    override fun networkError() {
        notifyResult(PaymentResult.PAYMENT_FAILED, "networkError", null)
    }

    override fun onBackPressedCancelTransaction() {
        notifyResult(PaymentResult.PAYMENT_CANCEL, "backPressed", null)
    }

    override fun onGenericError(code: Int, data: String?) {
        // Code 101 maps to no connection and 103 to timeout. Every other code is reported with its
        // number, for example "Unknown code=105". data is wrapped even when it is null.
        when (code) {
            101 -> notifyResult(
                PaymentResult.PAYMENT_FAILED,
                "No Internet connection",
                Exception(data)
            )

            103 -> notifyResult(
                PaymentResult.PAYMENT_FAILED,
                "Time out",
                Exception(data)
            )

            else -> notifyResult(
                PaymentResult.PAYMENT_FAILED,
                "Unknown code=$code",
                Exception(data)
            )
        }
    }

    override fun onTransactionResponse(data: TransactionInfo?) {
        if (data == null) {
            notifyResult(
                PaymentResult.PAYMENT_FAILED,
                "empty response data",
                null
            )
            return
        }

        // The serialized resultInfo, or an empty string when the SDK sent none. It is used as
        // error detail on every failure branch below.
        val errorString = data.resultInfo?.let { JsonHelper.toJson(it) } ?: ""

        // Only "TXN_SUCCESS" goes on to backend verification, and every other status is reported
        // as a failure.
        if (data.resultInfo?.resultStatus == "TXN_SUCCESS") {
            val jsonObject = data.txnInfo
            // If the activity has been released, nothing is launched and no result is reported.
            // The coroutine is also cancelled if the activity is destroyed.
            activity?.lifecycleScope?.launch {
                // txnInfo must be a JSONObject. Otherwise the failure names its class, for example
                // "Success: null".
                if (jsonObject is JSONObject) {
                    val map = HashMap<String, String>()
                    // Every key of txnInfo is copied as a string into the map posted to the
                    // backend.
                    map.putAll(jsonObject.keys().asSequence().associateWith { key ->
                        jsonObject.getString(key)
                    })

                    try {
                        // Only TutorApiException is caught here, so any other exception escapes
                        // the coroutine without a result.
                        val model = CommerceApi().notifyPaytm(map)
                        if (model.isPaySuccess()) {
                            notifyResult(PaymentResult.PAYMENT_OK, "", null)
                        } else {
                            notifyResult(
                                PaymentResult.PAYMENT_FAILED,
                                "backend verify fail ${model.message}",
                                Exception("$errorString, ${map["RESPCODE"]}, ${map["RESPMSG"]}")
                            )
                        }
                    } catch (e: TutorApiException) {
                        notifyResult(
                            PaymentResult.PAYMENT_FAILED,
                            "notify exception ${e.getErrorMessage()}",
                            Exception("$errorString, ${map["RESPCODE"]}, ${map["RESPMSG"]}")
                        )
                    }
                } else {
                    notifyResult(
                        PaymentResult.PAYMENT_FAILED,
                        "Success: ${jsonObject?.javaClass?.simpleName}",
                        Exception(errorString)
                    )
                }
            }
        } else {
            notifyResult(
                PaymentResult.PAYMENT_FAILED,
                errorString,
                null
            )
        }
    }

    // ------------------
    // Internals
    // ------------------

    class VpaValidateCallback(
        private val callback: (Boolean) -> Unit,
        private val vpa: String
    ) : PaymentMethodDataSource.Callback<Any?> {
        /**
         * Produces text such as "false <code> <message>" for logging.
         */
        private fun formatResponse(response: VPAValidateResponse): String {
            return "${response.isValid} ${response.resultCode} ${response.resultMsg}"
        }

        override fun onErrorResponse(error: VolleyError?, data: Any?) {
            Logger2.tag("PaytmCustom")
            // A null payload is allowed. A payload of another type throws ClassCastException.
            val response = data as VPAValidateResponse?
            Logger2.error(
                RuntimeException("validateVPA Error ${response?.let { formatResponse(it) }}", error),
                ""
            )
            callback(false)
        }

        override fun onResponse(data: Any?) {
            val response = data as VPAValidateResponse?
            Logger2.tag("PaytmCustom")
            Logger2.debug("validateVPA ${response?.let { formatResponse(it) }}")
            // A VPA counts as valid only when a response exists and reports isValid.
            if (response != null && response.isValid) {
                // The dialog is answered before the SDK starts, so a dismissing callback closes it
                // first. currentPayMode and the transaction then use the singleton's SDK and
                // activity.
                callback(true)
                currentPayMode = "upiCollect"
                paytmSdk
                    ?.startTransaction(activity, UpiCollectRequestModel("NONE", vpa))
            } else {
                callback(false)
            }
        }
    }
}
