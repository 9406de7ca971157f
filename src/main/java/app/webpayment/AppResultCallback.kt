package app.webpayment

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import bridge.ErrorMessages
import core.AnalyticsManager
import core.SdkRuntime
import errors.ErrorType
import model.AppResponse
import model.Response

class AppResultCallback(private val activity: WebPaymentActivity) : ActivityResultCallback<ActivityResult>{
    override fun onActivityResult(result: ActivityResult) {
        "result code from app: ${result.resultCode}"
        val appResponse: AppResponse? = AppResponse.parse(result.data)

        val objectFactory = activity.objectFactory
        val response: Response =objectFactory.getResponse("FAILED")
        val errorMessage: String?
        if (appResponse != null) {
            var code: String? = appResponse.toString()
            if (code == null) code = response.message()
            errorMessage = code
        } else {
            errorMessage = response.message()
        }

        val finalResponse: String? = if (result.resultCode == WebPaymentActivity.RESULT_CODE_DEFAULT) {
            ErrorMessages.getMessage(ErrorType.RESULT_CANCELLED, errorMessage)
        } else {
            ErrorMessages.getMessage(ErrorType.RESULT_OK, null)
        }
        activity.sendCallbackToWeb(activity.callback, null, null, activity.context, finalResponse)
        val context = activity.context;
        val callback = activity.callback;
        val params = mapOf(
                              "request" to (finalResponse ?: ""),
                              "context" to (context ?: ""),
                              "callback" to (callback ?: "")
                            )
        try {
            val analytics = SdkRuntime.getObjectFactory().get<AnalyticsManager>(AnalyticsManager::class.java)
            val event = analytics.createEvent("CALLBACK_RETURNED_TO_WEB_FROM_ACTIVITY_RESULT")
            for ((key, value) in params) {
                event.put(key, value)
            }
            analytics.send(event)
        } catch (e: Exception) {
            // analytics errors are ignored
        }
    }

}
