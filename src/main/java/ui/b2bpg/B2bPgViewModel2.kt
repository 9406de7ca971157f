/*
 * Sends a payment request over HTTP and routes its outcome back to the UI through the inherited
 * uiAction and isLoading values. The request comes from the bundle at construction, and the
 * environment picks the URL, the auth prefix and whether the request's extra headers are sent. In
 * PAY_PAGE mode an app communication step runs alongside the HTTP call, and its result is stored
 * in pageContext before the response body goes to handleResult. Failures become a tracked
 * analytics event and a LogAction. All work runs in a scope whose job onCleared cancels.
 */
package ui.b2bpg

import sdk.event.LogAction
import sdk.event.SuccessAction
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import com.valdano.intent.sdk.api.models.PhonePeEnvironment
import com.valdano.intent.sdk.api.models.transaction.paymentMode.B2bPgPaymentModeType
import model.ApiResponse2
import model.PayPageSession
import app.sdk.bridge.AnalyticsTracker
import app.sdk.bridge.ObjectFactory
import app.sdk.bridge.SdkController
import naming.HttpTransport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import sdk.logging.Logger
import models.B2bPgV2RequestInternal
import app.network.ApiClient
import app.network.Environment2
import org.json.JSONObject
import app.bridge.UserMappingPayload
import sdk.bridge.BridgeData
import request.PaymentRequestBody
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class B2bPgViewModel2(
  context: ObjectFactory,
  bundle: Bundle?
) : B2bPgViewModel(context, bundle) {

  private val request: B2bPgV2RequestInternal

  private val pageContext: BridgeData = BridgeData()

  /**
   * Being a SupervisorJob, one failed submission does not cancel the scope for later calls to
   * submitPgPayment.
   */
  private val job = SupervisorJob()

  private val scope = CoroutineScope(Dispatchers.Main + job)

  init {
    // The bundle must hold a B2bPgV2RequestInternal under "request"; a null bundle or missing
    // entry makes this cast throw and construction fail.
    request = bundle?.getSerializable("request") as B2bPgV2RequestInternal
  }

  override fun onCleared() {
    super.onCleared()
    // Cancelling the job stops any in-flight submission, so it cannot post to uiAction after the
    // view model is cleared.
    job.cancel()
  }

  fun submitPgPayment() {
    scope.launch {
      // Started with async so the HTTP call and the PAY_PAGE communication below run together and
      // are only awaited afterwards.
      val paymentCall = async {
        val config = context.get(PayPageSession::class.java)
        Logger.debug("APIHelperV2", "starting pg payment api call", null)
        val allHeaders = mutableMapOf<String, String?>().apply {
          if (SdkController.getEnvironment(context) != PhonePeEnvironment.RELEASE) {
            // The request's extra headers are not sent in production
            putAll(request.headers)
          }
          val isSandbox = when (SdkController.getEnvironment(context)) {
            PhonePeEnvironment.SANDBOX, PhonePeEnvironment.STAGE_SIMULATOR -> true
            else -> false
          }
          // Only SANDBOX and STAGE_SIMULATOR use the "O-Bearer " prefix; a token "abc" in SANDBOX
          // becomes "O-Bearer abc", and in STAGE it becomes "Bearer abc".
          put(
              "Authorization",
              (if (isSandbox) "O-Bearer " else "Bearer ") + request.token
          )
        }

        val apiClient = context.get(ApiClient::class.java)
        // paymentModeType is a string matched against the enum name, so any value other than
        // PAY_PAGE's name, including an unknown one, goes to "/payments".
        val productPathSuffix = when (request.paymentModeType) {
          B2bPgPaymentModeType.PAY_PAGE.name -> "/checkout"
          else -> "/payments"
        }
        // Only RELEASE and STAGE use this value; the two simulator environments add
        // "/apis/pg-sandbox" in envPath instead.
        val pgPath = when (SdkController.getEnvironment(context)) {
          PhonePeEnvironment.SANDBOX,
          PhonePeEnvironment.STAGE,
          PhonePeEnvironment.STAGE_SIMULATOR -> "/apis/b2b-pg"
          else -> "/apis/pg"
        }
        val urlSuffix = "$productPathSuffix/v2/sdk/pay"
        val envPath = when (SdkController.getEnvironment(context)) {
          PhonePeEnvironment.RELEASE -> Environment2.API_PRODUCTION.baseUrl + pgPath
          PhonePeEnvironment.SANDBOX -> Environment2.SIMULATOR_UAT.baseUrl + "/apis/pg-sandbox"
          PhonePeEnvironment.STAGE -> Environment2.API_STAGE.baseUrl + pgPath
          PhonePeEnvironment.STAGE_SIMULATOR -> Environment2.SIMULATOR_STAGE.baseUrl + "/apis/pg-sandbox"
        }
        // For example, STAGE with PAY_PAGE gives API_STAGE.baseUrl +
        // "/apis/b2b-pg/checkout/v2/sdk/pay".
        val url = envPath + urlSuffix

        val body = context.get(PaymentRequestBody::class.java)
        try {
          // paymentMode and sdkContext are written into the body's json before toJsonString
          // serializes it.
          val paymentMode = JSONObject(request.paymentModeJsonString)
          ApiResponse2.putValue(body.json, body.objectFactory, "paymentMode", paymentMode)
        } catch (e: Exception) {
          // An unparsable payment mode is left out of the request body
        }
        ApiResponse2.putValue(body.json, body.objectFactory, "sdkContext", config.sdkContext)
        HttpTransport.post(apiClient, url, body.toJsonString(), allHeaders)
      }
      // Only PAY_PAGE starts the communication step; it resumes with whatever string the callback
      // returns, which may be null.
      val networkHelperCallback = when (request.paymentModeType) {
        B2bPgPaymentModeType.PAY_PAGE.name -> async {
          suspendCoroutine<String?> { continuation ->
            SdkController.startCommunication(context, UserMappingPayload(context)) {
              continuation.resume(it)
            }
          }
        }

        else -> null
      }
      val response = paymentCall.await()
      when (response.success) {
        true -> {
          Logger.debug(TAG, "api call success", null)
          // Both branches return response.body; in PAY_PAGE mode success waits for the
          // communication, whose result only updates pageContext.
          val data: String? = when (networkHelperCallback) {
            null -> response.body
            else -> networkHelperCallback.await().let {
              if (it != null) {
                Logger.debug(TAG, "updating pay page context", null)
                pageContext.appResult = it
                // A missing flowId is stored as an empty string.
                pageContext.flowId = ObjectFactory.getValue("flowId") as String?
                    ?: ""
              }
              response.body
            }
          }
          handleResult(data)
        }

        false -> {
          Logger.debug(TAG, "api call failure", null)
          val responseCode = response.statusCode
          var cause = response.body
          // The !! throws if ObjectFactory.context has not been set.
          val connectivityManager =
            ObjectFactory.context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
          val isConnected = connectivityManager.activeNetworkInfo?.isConnectedOrConnecting ?: false

          // Being offline overrides any server body; when connected with no body and status 503,
          // cause becomes "Something went wrong: 503".
          if (!isConnected) {
            cause = "Network unavailable."
          } else if (cause == null) {
            cause = "Something went wrong: $responseCode"
          }

          val failureMap = mapOf(
              "responseCode" to responseCode.toString(),
              "error" to cause
          )
          try {
            val tracker = SdkController.instance.get(AnalyticsTracker::class.java)
            val event = tracker.createEvent("B2B_PG_API_CALL_FAILED")
            for ((key, value) in failureMap) {
              event.putEventData(key, value)
            }
            tracker.sendEvent(event)
          } catch (e: Exception) {
            // Analytics failures must not affect the payment flow
          }
          // The failure path never awaits the communication step; the cause is posted wrapped in a
          // LogAction, then loading is cleared.
          uiAction.postValue(SuccessAction(LogAction(cause)))
          isLoading.postValue(false)
        }
      }
    }
  }

  companion object {
    private const val TAG: String = "PgV2Vm"
  }
}
