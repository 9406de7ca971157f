/*
 * Binds to a remote merchant bridge service and forwards one request over it, handing the reply
 * string to the caller's callback. When the service connects, a coroutine on the IO dispatcher
 * writes the request type, the request's JSON and this app's package name into a raw binder
 * transaction. It stores the reply through the factory and then delivers it on the main thread via
 * sendResult before unbinding. If the binding dies or disconnects while that coroutine is still
 * running, the coroutine is cancelled and a failure JSON is delivered instead. The responded flag
 * is shared by every path so that later results are only logged.
 */
package app.bridge

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Parcel
import tracking.FailureReasons
import ipc.MerchantBridge
import ipc.MerchantBridgeProxy
import sdk.logging.Logger
import app.sdk.bridge.AnalyticsTracker
import app.sdk.bridge.ObjectFactory
import app.sdk.bridge.SdkController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

class BridgeConnection(
    val context: ObjectFactory,
    private val request: PayloadBase,
    private val callback: (String?) -> Unit
) : ServiceConnection {

    private var job: Job? = null
    /**
     * Set by the first sendResult call; any later call only logs the ignored result and returns
     * without invoking the callback.
     */
    private val responded = AtomicBoolean(false)

    /**
     * Errors from unbindService, for example when the connection is already unbound, are
     * swallowed, so each of the several paths that end the connection can call this without
     * checking.
     */
    fun unbind() {
        try {
            ObjectFactory.context?.unbindService(this)
        } catch (_: Exception) {
        }
    }

    /**
     * Invokes the callback before telemetry, so a failure to reach the analytics tracker cannot
     * delay or block delivery; a null result is recorded as an empty string in the APP_RESULT
     * event.
     */
    fun sendResult(result: String?) {
        if (responded.get()) {
            Logger.log("SdkToApp", "response already sent, ignoring $result", null)
            return
        }

        responded.set(true)
        callback(result)
        Logger.log("SdkToApp", "sending response back: $result", null)

        val telemetry = mutableMapOf("result" to (result ?: ""))

        try {
            val tracker = SdkController.instance.get(AnalyticsTracker::class.java)
            val event = tracker.createEvent("APP_RESULT")
            telemetry.forEach { (key, value) ->
                event.putEventData(key, value)
            }
            tracker.sendEvent(event)
        } catch (e: Exception) {
        }
    }

    override fun onBindingDied(name: ComponentName?) {
        Logger.log("SdkToApp", "died", null)
        unbind()

        // Only a still-running call needs a failure result here; a finished job has already
        // delivered its result from its finally block.
        if (job?.isActive == true) {
            job?.cancel()
            job = null
            val failureJson = JSONObject()
            failureJson.put("result", false)
            failureJson.put("failureReason", FailureReasons.reasonName(1))
            sendResult(failureJson.toString())
        }
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        // An "establishBridge" request only needs the binding itself, so no transaction is made
        // and no result is sent from this method.
        val type = request.values as String?
        if (type == "establishBridge") {
            return
        }

        // Calls the remote bridge off the main thread, then reports the result on the main thread
        job = CoroutineScope(Dispatchers.IO).launch {
            var callbackResult: String? = null

            try {
                val constraints = request.toJsonString()
                Logger.log("SdkToApp", "Making req : $type", null)
                "sending constraints: $constraints"

                // queryLocalInterface returns the in-process implementation when there is one;
                // otherwise the raw binder is wrapped in a proxy.
                val bridge: MerchantBridge? = if (binder == null) null else {
                    val candidate = binder.queryLocalInterface("com.valdano.app.external.sdksupport.MerchantBridge")
                    if (candidate is MerchantBridge) candidate else MerchantBridgeProxy(binder)
                }

                val appName = ObjectFactory.context!!.packageName
                // A null binder or a local implementation fails this cast; the catch below logs
                // it, and null is delivered as the result.
                val proxy = bridge as MerchantBridgeProxy
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                // The write order must match what the remote side reads under transaction code 1:
                // token, type, constraints, package name. readException rethrows a remote error
                // before the reply string is read.
                callbackResult = try {
                    data.writeInterfaceToken("com.valdano.app.external.sdksupport.MerchantBridge")
                    data.writeString(type)
                    data.writeString(constraints)
                    data.writeString(appName)
                    proxy.binder.transact(1, data, reply, 0)
                    reply.readException()
                    reply.readString()
                } finally {
                    reply.recycle()
                    data.recycle()
                }

                context.storeResult(type, callbackResult)
            } catch (e: Exception) {
                Logger.log("SdkToApp", "error in communication", e)
            } finally {
                // Runs on success, error and cancellation alike, so the callback always gets
                // something, possibly null, and the result is delivered on the main thread.
                withContext(Dispatchers.Main) {
                    sendResult(callbackResult)
                }
                unbind()
            }
        }
    }

    /**
     * Same failure path as onBindingDied, with the unbind done after cancelling the job.
     */
    override fun onServiceDisconnected(name: ComponentName?) {
        Logger.log("SdkToApp", "disconnected", null)
        if (job?.isActive == true) {
            job?.cancel()
            unbind()
            job = null
            val failureJson = JSONObject()
            failureJson.put("result", false)
            failureJson.put("failureReason", FailureReasons.reasonName(1))
            sendResult(failureJson.toString())
        }
    }
}
