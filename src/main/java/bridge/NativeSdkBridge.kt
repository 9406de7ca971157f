/*
 * Exposes native operations to JavaScript running in a WebView: launching an app intent, listing
 * UPI apps, checking whether one-click pay is possible, and receiving the final payment result.
 * initialize must run first, because it stores the callback taken from the registry and the object
 * factory that the bridge methods depend on. Each bridge method casts the stored callback to a
 * concrete activity type and passes results or errors back through it. Analytics events go through
 * the AnalyticsTracker from SdkController, and a failing tracker call is caught so it cannot abort
 * the bridge work.
 */
package bridge

import android.util.Base64
import android.webkit.JavascriptInterface
import callback.BridgeCallback
import com.valdano.intent.sdk.core.ObjectFactoryInitializationStrategy
import com.valdano.intent.sdk.ui.b2bPg.B2bPgActivity
import app.sdk.bridge.AnalyticsTracker
import app.sdk.bridge.ObjectFactory
import app.sdk.bridge.ObjectRegistry
import app.sdk.bridge.SdkController
import status.ErrorType2
import tracking.FailureReasons
import java.nio.charset.Charset
import java.util.Objects
import sdk.logging.Logger
import model.ApiResponse2
import model.PaymentResponse
import org.json.JSONArray
import org.json.JSONObject
import app.bridge.OneClickPaymentPayload
import sdk.event.BundleAction
import app.webpayment.CallbackDispatcher
import app.webpayment.WebPaymentActivity

class NativeSdkBridge : ObjectFactoryInitializationStrategy {

    /**
     * Filled by initialize from the registry entry "bridgeCallback". It stays null when there is
     * no registry or no such key, and then every bridge method skips delivering results.
     */
    @JvmField
    var bridgeCallback: BridgeCallback? = null
    /**
     * getAllUPIApps needs this factory to find apps and throws when it is null.
     */
    @JvmField
    var objectFactory: ObjectFactory? = null

    /**
     * An absent key gives null through the containsKey check, but a stored value that is not a
     * BridgeCallback makes the cast throw.
     */
    override fun initialize(factory: ObjectFactory, registry: ObjectRegistry?) {
        var callback: BridgeCallback? = null
        if (registry != null) {
            callback = (if (registry.containsKey("bridgeCallback")) registry.get("bridgeCallback") else null) as BridgeCallback?
        }
        bridgeCallback = callback
        this.objectFactory = factory
    }

    /**
     * Always answers false to the caching query of ObjectFactoryInitializationStrategy.
     */
    override fun isCachingAllowed(): Boolean {
        return false
    }

    /**
     * Android runs JavascriptInterface methods on a WebView background thread, not the main
     * thread.
     */
    @JavascriptInterface
    fun invokeAppIntent(context: String?, request: String?, callback: String?) {
        Logger.log("NativeSDK", "invoke app intent bridge called", null)
        try {
            // 1. Extract Data
            val requestJson = JSONObject(request)
            val intentUrl = requestJson.getString("intentUrl")
            val targetPackageName: String? = requestJson.optString("targetPackageName");

            // On Android, optString returns "" for an absent key and "null" for a JSON null. So
            // {"targetPackageName":null} yields "null", and this check turns it into a null
            // package name.
            val validPackageName = if (!targetPackageName.isNullOrBlank() && targetPackageName != "null") {
                targetPackageName
            } else {
                null
            };

            // 2. Log the intent trigger
            val triggeredParams = mapOf("request" to (request ?: ""), "context" to (context ?: ""), "callback" to (callback ?: ""))
            // Tracking is best effort: any exception from the tracker is swallowed, and the intent
            // launch still runs.
            try {
                val tracker = SdkController.instance.get(AnalyticsTracker::class.java)
                val event = tracker.createEvent("BRIDGE_INVOKE_APP_INTENT_STARTED")
                for ((key, value) in triggeredParams) {
                    event.putEventData(key, value)
                }
                tracker.sendEvent(event)
            } catch (e: Exception) {
                Objects.requireNonNull(Logger.logWriter)
            }

            // With no callback, no intent is launched and the web page gets no reply.
            if (bridgeCallback != null) {
                (bridgeCallback as WebPaymentActivity).invokeAppIntent(context, intentUrl, validPackageName, callback)

            }

        } catch (e: Exception) {
            // The failure is recorded, and when a callback exists the page receives a
            // GENERIC_EXCEPTION error JSON in the error slot.
            FailureReasons.trackAppIntentResponse("FAILED", e.localizedMessage)
            if(bridgeCallback != null) {
                val errorMsg = ErrorMessages.errorJson(ErrorType2.GENERIC_EXCEPTION, e.message)
                (bridgeCallback as WebPaymentActivity).sendCallbackToWeb(callback, errorMsg, null, context, null)
            }
            Logger.log("NativeSDK", "error in invokeAppIntent: ${e.localizedMessage}", e)
        }
    }

    @JavascriptInterface
    fun getAllUPIApps(context: String?, callback: String?) {
        Logger.log("NativeSDK", "get upi apps bridge called", null)
        try {
            val triggeredParams = mapOf("context" to (context ?: ""), "callback" to (callback ?: ""))
            try {
                val tracker = SdkController.instance.get(AnalyticsTracker::class.java)
                val event = tracker.createEvent("BRIDGE_GET_UPI_APPS_STARTED")
                for ((key, value) in triggeredParams) {
                    event.putEventData(key, value)
                }
                tracker.sendEvent(event)
            } catch (e: Exception) {
                Objects.requireNonNull(Logger.logWriter)
            }

            val listOfMerchantApps = JSONArray()
            // Throwing here sends the web page the generic error instead of an empty list.
            val factory = objectFactory ?: throw Exception("objectFactory is null!")
            // Each app becomes {"packageName","appName","appVersion"}, and the version is turned
            // into a string.
            for (app in SdkController.findMerchantApps(factory)) {
                val appJson = JSONObject()
                appJson.put("packageName", app.packageName)
                appJson.put("appName", app.appName)
                appJson.put("appVersion", app.version.toString())
                listOfMerchantApps.put(appJson)
            }

            // NO_WRAP keeps the Base64 output on one line so it passes as a single JS string. For
            // example, an empty list "[]" encodes to "W10=".
            val listOfMerchantAppsBase64 = Base64.encodeToString(
                listOfMerchantApps.toString().toByteArray(Charset.forName("UTF-8")),
                Base64.NO_WRAP
            )

            // On success the error argument is null and the encoded list goes in the last
            // argument.
            if (bridgeCallback != null) {
                (bridgeCallback as WebPaymentActivity).sendCallbackToWeb(
                    callback,
                    null,
                    null,
                    context,
                    listOfMerchantAppsBase64
                )
            }
            // The success event is sent even when no callback existed to deliver the list.
            val eventResult = mapOf("result" to "SUCCESS", "response" to (listOfMerchantAppsBase64 ?: ""))
            try {
                val tracker = SdkController.instance.get(AnalyticsTracker::class.java)
                val event = tracker.createEvent("BRIDGE_GET_UPI_APPS_RESPONSE_RETURNED")
                for ((key, value) in eventResult) {
                    event.putEventData(key, value)
                }
                tracker.sendEvent(event)
            } catch (e: Exception) {
                Objects.requireNonNull(Logger.logWriter)
            }

        } catch (e: Exception) {
            // The same event name is used for failures, with the exception message as the
            // response.
            val eventResult = mapOf("result" to "FAILED", "response" to (e.localizedMessage ?: ""))
            try {
                val tracker = SdkController.instance.get(AnalyticsTracker::class.java)
                val event = tracker.createEvent("BRIDGE_GET_UPI_APPS_RESPONSE_RETURNED")
                for ((key, value) in eventResult) {
                    event.putEventData(key, value)
                }
                tracker.sendEvent(event)
            } catch (e1: Exception) {
                Objects.requireNonNull(Logger.logWriter)
            }
            Logger.log("NativeSDK", "error in get all upi apps : ${e.localizedMessage}", e)

            if(bridgeCallback != null) {
                val errorMsg = ErrorMessages.errorJson(ErrorType2.GENERIC_EXCEPTION, e.message)
                (bridgeCallback as WebPaymentActivity).sendCallbackToWeb(callback, errorMsg,null, context, null)
            }
        }
    }

    @JavascriptInterface
    fun isOneClickPayPossible(context: String?, request: String?, callback: String?) {
        try {
            Logger.log("NativeSDK", "isOneClickPayPossible called", null)
            // optString gives "" when "subEntityId" is absent. optLong falls back to
            // Long.MAX_VALUE when "amountToCheck" is absent or not a number.
            val requestJson = JSONObject(request)
            val oneClickId = requestJson.optString("subEntityId")
            val amountToCheck: Long = requestJson.optLong("amountToCheck", Long.MAX_VALUE)

            if (bridgeCallback != null) {
                // The check runs through SdkController with a payload built from the activity's
                // own objectFactory, not this bridge's field. The callback name and context go to
                // CallbackDispatcher instead of being answered here.
                SdkController.startCommunication(
                    (bridgeCallback as WebPaymentActivity).objectFactory,
                    OneClickPaymentPayload(
                        (bridgeCallback as WebPaymentActivity).objectFactory,
                        oneClickId,
                        (amountToCheck)
                    ),
                    CallbackDispatcher(
                        (bridgeCallback as WebPaymentActivity),
                        callback,
                        context
                    )
                )
            }

            // This SUCCESS event only records that the request was handed off, not its outcome. It
            // is also sent when no callback existed.
            val finalEvents = mapOf("status" to "SUCCESS", "bridgeName" to "isOneClickPayPossible", "result" to "")
            try {
                val tracker = SdkController.instance.get(AnalyticsTracker::class.java)
                val event = tracker.createEvent("BRIDGE_CALLBACK_SENT")
                for ((key, value) in finalEvents) {
                    event.putEventData(key, value)
                }
                tracker.sendEvent(event)
            } catch (e: Exception) {
                Objects.requireNonNull(Logger.logWriter)
            }

        } catch (e: Exception) {
            // The map is typed Any, but every value placed in it is a String.
            val finalEvents = mapOf<String, Any>("status" to "FAILED", "bridgeName" to "isOneClickPayPossible", "result" to (e.localizedMessage ?: ""))
            try {
                val tracker = SdkController.instance.get(AnalyticsTracker::class.java)
                val event = tracker.createEvent("BRIDGE_CALLBACK_SENT")
                for ((key, value) in finalEvents) {
                    event.putEventData(key, value)
                }
                tracker.sendEvent(event)
            } catch (e1: Exception) {
                Objects.requireNonNull(Logger.logWriter)
            }

            if(bridgeCallback != null) {
                // This path uses localizedMessage, while the other two error paths use message.
                val error = ErrorMessages.errorJson(ErrorType2.GENERIC_EXCEPTION, e.localizedMessage)
                (bridgeCallback as WebPaymentActivity).sendCallbackToWeb(callback, error, null, context, null)
            }

            Logger.log("NativeSDK", "error in isOneClickPayPossible: ${e.localizedMessage}", e)
        }
    }

    @JavascriptInterface
    fun onTransactionComplete(paymentResponse: String?) {
        String.format("onTransactionComplete: paymentResponse = {%s}", paymentResponse)
        Objects.requireNonNull(Logger.logWriter)
        if (bridgeCallback != null) {
            val viewModel = (bridgeCallback as B2bPgActivity).viewModel

            val jsonString = paymentResponse
            // The raw JSON is parsed against PaymentResponse. A null wrapper or a missing
            // "statusCode" leaves code null and takes the non-cancel branch.
            val codeWrapper = ApiResponse2.parse(jsonString, viewModel.context, PaymentResponse::class.java)
            val code = codeWrapper?.getValue("statusCode") as String?
            // The status code is compared against "USER_CANCEL"
            val isCancel = code != null && code == "USER_CANCEL"

            // On "USER_CANCEL", the raw response is replaced by the canned USER_CANCEL response
            // from responseFactory and the flag is true. Any other status forwards the original
            // string with the flag false.
            if (isCancel) {
                // postValue is the standard way to hand a value to LiveData from a background
                // thread, such as this one.
                viewModel.paymentResult.postValue(
                    BundleAction(
                        viewModel.responseFactory.getResponse("USER_CANCEL").toResponseString(),
                        true,
                        null
                    )
                )
            } else {
                viewModel.paymentResult.postValue(BundleAction(paymentResponse, false, null))
            }

            // The raw response string is tracked whether or not it was a cancellation.
            val messageMap = mapOf("webViewResult" to paymentResponse)
            try {
                val tracker = SdkController.instance.get(AnalyticsTracker::class.java)
                val event = tracker.createEvent("B2B_PG_WEB_VIEW_RESULT")
                for ((key, value) in messageMap) {
                    event.putEventData(key, value)
                }
                tracker.sendEvent(event)
            } catch (e: Exception) {
                Objects.requireNonNull(Logger.logWriter)
            }
        }
    }
}
