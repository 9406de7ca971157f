/*
 * Holds the SDK's single factory and connects merchant calls to an external app's service. init
 * stores settings in ObjectFactory's shared values and publishes a new factory in sdkContext,
 * which instance then returns, and starts config and event sync on an IO coroutine.
 * startCommunication reports an analytics event. Then, on an IO coroutine, it compares a SHA-1
 * digest of the target package's first signing certificate with a fixed list before binding to its
 * merchant service, and answers failures as JSON through the BridgeConnection. findMerchantApps
 * lists the apps that resolve the SDK's intent URI.
 */
package app.sdk.bridge

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.util.Base64
import app.bridge.BridgeConnection
import app.bridge.PayloadBase
import com.valdano.intent.sdk.api.AppDetails
import com.valdano.intent.sdk.api.PhonePeInitException
import com.valdano.intent.sdk.api.models.PhonePeEnvironment
import com.valdano.intent.sdk.api.models.SDKType
import config.ConfigRegistry
import status.ErrorType2
import common.IntentUris
import config.ConfigSync
import tracking.FailureReasons
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sdk.logging.Logger
import naming.HttpTransport
import org.json.JSONObject

object SdkController {

    init {
        SDKType.NATIVE
    }

    @JvmField
    var sdkContext: ObjectFactory? = null

    /**
     * Returns the factory that init published, or throws. Callers in this object and in
     * EventSyncAction reach it inside try blocks that catch Exception.
     */
    val instance: ObjectFactory
        get() {
            sdkContext?.let {
                return it
            } ?: throw PhonePeInitException()
        }

    /**
     * Starts the SDK for the merchant app: keeps the application context, the environment, the
     * merchant id and the flow id, reports the INIT call, then syncs the config and the kept events
     * in the background.
     */
    fun init(context: Context, environment: PhonePeEnvironment, merchantId: String, flowId: String) {
        // The shared values are stored before the factory is created and published, so anything
        // that reaches instance afterwards finds all four set.
        ObjectFactory.context = context.applicationContext
        ObjectFactory.putValue("merchantSdkEnv", environment)
        ObjectFactory.putValue("com.valdano.android.sdk.MerchantId", merchantId)
        ObjectFactory.putValue("flowId", flowId)
        val factory = ObjectFactory()
        sdkContext = factory
        FailureReasons.trackSdkApiCall(factory)
        // Both syncs run one after the other on a single IO coroutine. Each catches its own
        // exceptions, so event sync still runs when config sync fails.
        CoroutineScope(Dispatchers.IO).launch {
            syncConfig()
            EventSyncAction()
        }
    }

    fun getEnvironment(fac: ObjectFactory): PhonePeEnvironment {
        // Reads the environment stored by init, or gives RELEASE when none is stored.
        return ObjectFactory.getValue("merchantSdkEnv") as PhonePeEnvironment?
            ?: PhonePeEnvironment.RELEASE
    }

    suspend fun syncConfig() {
        try {
            Logger.log("PpeInternal", "syncing config", null)

            val fac = instance
            Logger.log("APIHelperV2", "starting sync sdk config api call", null)
            ConfigSync.syncConfig(fac)

        } catch (e: Exception) {
            Logger.log("PpeInternal", "failure in sync config api", e)
        }
    }

    /**
     * The sdkContext parameter shadows the field. A null factory is reported as SDK_EXCEPTION and
     * answered at once with callback(null). Otherwise the request is reported as APP_COMM_STARTED,
     * and the check and binding continue on an IO coroutine, so this method returns before any
     * result arrives.
     */
    fun startCommunication(sdkContext: ObjectFactory?, request: PayloadBase, callback: (String?) -> Unit) {
        if (sdkContext == null) {
            val exceptionData = mapOf("sdkExceptionType" to ErrorType2.NULL_OBJECT_FACTORY.name)
            try {
                // This goes through instance, the published field, not the null parameter, so the
                // report only goes out after init has run. Any failure is ignored.
                val tracker = instance.get(AnalyticsTracker::class.java)
                val event = tracker.createEvent("SDK_EXCEPTION")
                for ((key, value) in exceptionData) {
                    event.putEventData(key, value)
                }
                tracker.sendEvent(event)
            } catch (e: Exception) {
                // analytics failures are ignored
            }
            callback(null)
            return
        }
        val requestData = mapOf("request" to request.values as String)
        try {
            val tracker = instance.get(AnalyticsTracker::class.java)
            val event = tracker.createEvent("APP_COMM_STARTED")
            for ((key, value) in requestData) {
                event.putEventData(key, value)
            }
            tracker.sendEvent(event)
        } catch (e: Exception) {
            // analytics failures are ignored
        }

        CoroutineScope(Dispatchers.IO).launch {
            val conn = BridgeConnection(sdkContext, request, callback)
            var result : Boolean
            try {
                // certificate digest validation
                result = false
                val packageName = HttpTransport.getPackageName(sdkContext)

                // From API 28 the signing info is requested; older releases read the deprecated
                // signatures field.
                val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                    ObjectFactory.context!!.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                else
                    ObjectFactory.context!!.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)


                val signature: Signature
                // signing info contains signing certificate(s)
                signature = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // Only the first signer is compared. A missing package or missing signing info
                    // throws, which leaves result false.
                    packageInfo.signingInfo.apkContentsSigners[0]
                } else {
                    @Suppress("DEPRECATION")
                    packageInfo.signatures[0]
                }


                // The first certificate's bytes are hashed with SHA-1 and Base64-encoded without
                // line breaks. The 20-byte hash becomes a 28-character string for the comparison
                // below.
                val digest: MessageDigest = MessageDigest.getInstance("SHA-1")
                digest.update(signature.toByteArray())

                val certDigest = Base64.encodeToString(digest.digest(), Base64.NO_WRAP)

                sdkContext.get(ConfigRegistry::class.java)
                // accepted signing certificate digests
                result = (certDigest == "0aYrwn6Wrr67g9zdoDq/ImCVAys="
                        || certDigest == "TlC27Rq6uUWXaL/A2RDdGlMWuX8="
                        || certDigest == "su9lJtCZUUoHLz+lpRyGVNv/paA="
                        || certDigest == "tnXmXKRRgFpqurI+dt7L6nrkogw=")

            } catch (e: Exception) {
                result = false
            }

            // A failed check answers with result false and failure reason 3, and returns before
            // any bind attempt.
            if (!result) {
                val responseObj = JSONObject()
                responseObj.put("result", false)
                responseObj.put("failureReason", FailureReasons.reasonName(3))

                conn.sendResult(responseObj.toString())
                return@launch
            }

            // The explicit component names the merchant service class in the package that
            // HttpTransport resolves from conn.context.
            val intent = Intent()
            intent.action = "com.valdano.app.remote.service.MERCHANTSERVICE"
            intent.component = ComponentName(HttpTransport.getPackageName(conn.context), "com.valdano.app.external.sdksupport.MerchantService")
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            // retry binding until the service is bound
            var bound = false
            var bindError: Exception? = null
            // The range 0..20 is inclusive, so up to 21 attempts run back to back with no pause. A
            // false return or a null context counts as a failed attempt.
            for (i in 0..20) {
                try {
                    if (ObjectFactory.context?.bindService(intent, conn, Context.BIND_AUTO_CREATE) ?: false) {
                        Logger.log("SdkToApp", "binded, $i, ${Thread.currentThread().name}", null)
                        bound = true
                        break
                    }
                } catch (e: Exception) {
                    // A thrown bind is kept and the loop goes on; once all attempts fail, failure
                    // reason 2 is reported once, with the last message when there is one.
                    bindError = e
                    Logger.log("SdkToApp", "not able to bind. communication is not possible", e)
                }

            }
            // When binding succeeds, nothing is sent here; conn, passed to bindService as the
            // connection, holds the callback.
            if (!bound) {
                val exceptionMsg = bindError?.message
                val responseObj = JSONObject()
                responseObj.put("result", false)
                responseObj.put("failureReason", FailureReasons.reasonName(2))
                if (exceptionMsg != null)
                    responseObj.put("failureExceptionMessage", exceptionMsg)

                conn.sendResult(responseObj.toString())
            }
        }
    }

    /**
     * Builds one AppDetails per entry the query returns, holding package name, label and version.
     * The list is empty when the context is unset or the query returns null.
     */
    fun findMerchantApps(sdkContext: ObjectFactory): ArrayList<AppDetails> {

        val queryIntentActivities = HttpTransport.queryActivities(sdkContext, Intent().setData(IntentUris.intentUri))

        val results = ArrayList<AppDetails>()
        val context = ObjectFactory.context

        if (context != null && queryIntentActivities != null) {

            val pm = context.packageManager

            for (info in queryIntentActivities) {
                val appInfo = info.activityInfo
                val appName = appInfo.packageName
                val appTitle = pm.getApplicationLabel(appInfo.applicationInfo).toString()

                results.add(AppDetails(appName, appTitle,
                        HttpTransport.getAppVersion(sdkContext, appName)))
            }
        }
        return results
    }
}
