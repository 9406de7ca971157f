/*
 * Turns the result returned by the external payment app launched by WebPaymentActivity into a JSON
 * status string. It passes that string to the page's JavaScript callback through
 * sendCallbackToWeb, using the callback name and context the activity stored in invokeAppIntent.
 * It then logs an analytics event with the same values.
 */
package app.webpayment

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import bridge.ErrorMessages
import app.sdk.bridge.AnalyticsTracker
import app.sdk.bridge.SdkController
import status.ErrorType2
import model.TransactionResponse
import model.UpiResponse

class AppResultCallback(private val activity: WebPaymentActivity) : ActivityResultCallback<ActivityResult>{
    override fun onActivityResult(result: ActivityResult) {
        "result code from app: ${result.resultCode}"
        // fromIntent may return null, for example when the app returned no data; the factory's
        // FAILED response string is then used as the message instead.
        val appResponse: UpiResponse? = UpiResponse.fromIntent(result.data)

        val objectFactory = activity.objectFactory
        val response: TransactionResponse = objectFactory.getResponse("FAILED")
        val errorMessage: String?
        if (appResponse != null) {
            var code: String? = appResponse.toString()
            if (code == null) code = response.toResponseString()
            errorMessage = code
        } else {
            errorMessage = response.toResponseString()
        }

        // A result code of 0 is reported as RESULT_CANCELLED with the message built above. Any
        // other code is reported as RESULT_OK with no message, so the parsed app response reaches
        // the page only on the cancel path.
        val finalResponse: String? = if (result.resultCode == WebPaymentActivity.RESULT_CODE_DEFAULT) {
            ErrorMessages.errorJson(ErrorType2.RESULT_CANCELLED, errorMessage)
        } else {
            ErrorMessages.errorJson(ErrorType2.RESULT_OK, null)
        }
        activity.sendCallbackToWeb(activity.callback, null, null, activity.context, finalResponse)
        val context = activity.context;
        val callback = activity.callback;
        // Null values become empty strings so every event field is present.
        val params = mapOf(
                              "request" to (finalResponse ?: ""),
                              "context" to (context ?: ""),
                              "callback" to (callback ?: "")
                            )
        // Analytics failures are caught so they cannot affect the callback that was already sent
        // above.
        try {
            val analytics = SdkController.instance.get<AnalyticsTracker>(AnalyticsTracker::class.java)
            val event = analytics.createEvent("CALLBACK_RETURNED_TO_WEB_FROM_ACTIVITY_RESULT")
            for ((key, value) in params) {
                event.putEventData(key, value)
            }
            analytics.sendEvent(event)
        } catch (e: Exception) {
            // analytics errors are ignored
        }
    }

}
