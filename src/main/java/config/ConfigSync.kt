/*
 * Refreshes SDK configuration from a remote endpoint once a stored deadline has passed, and copies
 * selected startup settings into the preferences reached through ConfigService's sdkInitConfig.
 * The one suspend function checks the "sdk_config_valid_till_ms" deadline, builds a URL for the
 * current environment, sends a GET through HttpTransport, and then takes one of two paths. On
 * success it writes the fields found in the parsed response to preferences. On failure it moves
 * the deadline forward and reports an analytics event. Both paths write the same deadline key, so
 * together they decide when the next call does any network work.
 */
package config

import sdk.logging.Logger
import model.ApiResponse2
import model.ConfigService
import model.JsonResponseType
import app.network.ApiClient
import app.network.Environment2
import naming.HttpTransport
import app.sdk.bridge.AnalyticsTracker
import app.sdk.bridge.ObjectFactory
import app.sdk.bridge.SdkController
import android.os.Looper
import com.valdano.intent.sdk.api.models.PhonePeEnvironment
import java.util.Date
import org.json.JSONObject

/**
 * Holds only constants; all persisted state lives in the preferences reached through
 * ConfigService.
 */
internal object ConfigSync {

    private const val SYNC_LOG_TAG = "ConfigApi"
    private const val MERCHANT_ID = "com.valdano.android.sdk.MerchantId"
    private const val API_RESPONSE_SUCCESS = "SUCCESS"

    /**
     * The main-thread guard runs only after the freshness check, so a call on the main thread
     * returns quietly while the config is still valid and throws only once a sync is due.
     */
    suspend fun syncConfig(sdkContext: ObjectFactory) {
        val configService: ConfigService = sdkContext.get(ConfigService::class.java)
        // The default 0L makes a first run with no stored deadline always sync. With a deadline of
        // 1_000_000, a call at 1_000_000 returns early, because equality counts as still valid,
        // and a call at 1_000_001 syncs.
        if (System.currentTimeMillis() <= configService.sdkInitConfig.getPreferences().getLong("sdk_config_valid_till_ms", 0L)) {
            Logger.d(SYNC_LOG_TAG, "Config refresh not required")
            return
        }
        Logger.d(SYNC_LOG_TAG, "sdk config sync is required")
        val apiClient = sdkContext.get(ApiClient::class.java)
        // The cast requires this metadata entry to be present and a String; otherwise it throws
        // before any request is made.
        val merchantId = ObjectFactory.getMetaData(MERCHANT_ID) as String
        // SANDBOX, STAGE and STAGE_SIMULATOR each map to their own base URL, and every other
        // environment uses production. For merchant "M1" the result is the base URL followed by
        // "/apis/pg-meta/apis/sdk/v3/merchants/M1/config".
        val apiEndPoint = StringBuilder()
            .append(
                when (SdkController.getEnvironment(sdkContext)) {
                    PhonePeEnvironment.SANDBOX -> Environment2.SIMULATOR_UAT
                    PhonePeEnvironment.STAGE -> Environment2.API_STAGE
                    PhonePeEnvironment.STAGE_SIMULATOR -> Environment2.SIMULATOR_STAGE
                    else -> Environment2.API_PRODUCTION
                }.baseUrl
            )
            .append("/apis/pg-meta")
            .append(
                "/apis/sdk/v3/merchants/{merchantId}/config"
                    .replace("{merchantId}", merchantId)
            ).toString()
        // Sent empty; LinkedHashMap keeps insertion order if headers are added later.
        val headers = LinkedHashMap<String, String>()
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            // A plain Exception propagates to the caller of the suspend function, and no
            // preference is written.
            throw Exception("don't make network call on main thread")
        }
        Logger.i(SYNC_LOG_TAG, "making GET req: ${apiEndPoint}")
        val apiResponse = HttpTransport.get(apiClient, apiEndPoint, headers)
        var sdkConfigResponse: JsonResponseType? = null
        if (apiResponse.success) {
            Logger.d(SYNC_LOG_TAG, "get sdk config success")
            // Analytics errors are logged and swallowed so they cannot stop the response from
            // being stored.
            try {
                val analyticsTracker = SdkController.instance
                    .get(AnalyticsTracker::class.java)
                analyticsTracker.sendEvent(analyticsTracker.createEvent("SDK_SYNC_CONFIG_SUCCESS"))
            } catch (ex: Exception) {
                Logger.e(ex)
            }
            // A null parse result makes isConfigUpdated null, which is the only outcome logged
            // below.
            sdkConfigResponse = ApiResponse2.parse(apiResponse.body, sdkContext, JsonResponseType::class.java) as JsonResponseType?
            val isConfigUpdated = sdkConfigResponse?.let {
                if (API_RESPONSE_SUCCESS == it.getValue("code") as String?) {
                    Logger.d(SYNC_LOG_TAG, "updating config")
                    // With no data object nothing is stored and the deadline stays in the past, so
                    // the next call syncs again.
                    val data = it.getValue("data") as JSONObject?
                    if (data != null) {
                        // Each key is written only when present, so absent keys keep their earlier
                        // values. A type mismatch part way through keeps the writes already made
                        // and skips the rest.
                        try {
                            if (data.has("sdkStartupConfig")) {
                                val startupConfig = data.getJSONObject("sdkStartupConfig")
                                if (startupConfig.has("eventBatching")) {
                                    val eventBatching = startupConfig.getJSONObject("eventBatching")
                                    if (eventBatching.has("enabled")) {
                                        configService.sdkInitConfig.putBooleanPref("event_batching_enabled", eventBatching.getBoolean("enabled"))
                                    }
                                    if (eventBatching.has("eventIngestionEnabled")) {
                                        configService.sdkInitConfig.putBooleanPref(
                                            "event_batching_event_ingestion_enabled",
                                            eventBatching.getBoolean("eventIngestionEnabled")
                                        )
                                    }
                                    if (eventBatching.has("timeoutMs")) {
                                        configService.sdkInitConfig.putLongPref("event_batching_timeout_ms", eventBatching.getLong("timeoutMs"))
                                    }
                                    if (eventBatching.has("delayMs")) {
                                        configService.sdkInitConfig.putLongPref("event_batching_delay_ms", eventBatching.getLong("delayMs"))
                                    }
                                    if (eventBatching.has("batchSize")) {
                                        // Unlike the other values, this one is written directly
                                        // through the preferences editor with apply().
                                        configService.sdkInitConfig.getPreferences().edit()
                                            .putInt("event_batching_batch_size_int", eventBatching.getInt("batchSize")).apply()
                                    }
                                    if (eventBatching.has("localEventSizeLimit")) {
                                        configService.sdkInitConfig.putLongPref(
                                            "event_local_event_size_limit",
                                            eventBatching.getLong("localEventSizeLimit")
                                        )
                                    }
                                }
                                // validForMs is also saved on its own so the failure path can
                                // reuse it. For example, 3_600_000 received at time T sets the
                                // next sync to T + 3_600_000. If validForMs is absent, the
                                // deadline is left unchanged and the next call syncs again.
                                if (startupConfig.has("validForMs")) {
                                    configService.sdkInitConfig.putLongPref("sdk_config_valid_for_ms", startupConfig.getLong("validForMs"))
                                    configService.sdkInitConfig.putLongPref(
                                        "sdk_config_valid_till_ms",
                                        startupConfig.getLong("validForMs") + System.currentTimeMillis()
                                    )
                                }
                                if (startupConfig.has("sdk_config_is_should_show_enabled")) {
                                    configService.sdkInitConfig.putBooleanPref(
                                        "sdk_config_is_should_show_enabled",
                                        startupConfig.getBoolean("sdk_config_is_should_show_enabled")
                                    )
                                }
                                if (startupConfig.has("paymentOptions")) {
                                    val paymentOptions = startupConfig.getJSONObject("paymentOptions")
                                    if (paymentOptions.has("enabled")) {
                                        configService.sdkInitConfig.putBooleanPref("payment_options_is_enabled", paymentOptions.getBoolean("enabled"))
                                    }
                                    if (paymentOptions.has("timeoutMs")) {
                                        configService.sdkInitConfig.putLongPref("payment_options_api_timeout", paymentOptions.getLong("timeoutMs"))
                                    }
                                }
                            }
                        } catch (ex: Exception) {
                            // Reports the storing error through analytics, and logs any failure of
                            // the tracker separately so this catch block never throws.
                            val dimensions = HashMap<String, Any?>()
                            dimensions["error"] = ex.localizedMessage
                            try {
                                val analyticsTracker = SdkController.instance
                                    .get(AnalyticsTracker::class.java)
                                val evt = analyticsTracker.createEvent("SDK_SYNC_CONFIG_STORE_FAILED")
                                dimensions.forEach { entry -> evt.putEventData(entry.key, entry.value) }
                                analyticsTracker.sendEvent(evt)
                            } catch (trackEx: Exception) {
                                Logger.e(trackEx)
                            }
                            Logger.e(SYNC_LOG_TAG, ex.message)
                        }
                    }
                    true
                } else {
                    false
                }
            }
            if (isConfigUpdated == null) {
                Logger.d(SYNC_LOG_TAG, "not able to parse sdkConfigResponse")
            }
        } else {
            // With no stored validity, the default 0 sets the new deadline to the current time, so
            // any later call retries. With 600_000 stored, calls in the next ten minutes return
            // early.
            Logger.d(SYNC_LOG_TAG, "get sdk config failed")
            // Retry only after the last known validity period has passed again
            configService.sdkInitConfig.putLongPref(
                "sdk_config_valid_till_ms",
                configService.sdkInitConfig.getPreferences().getLong("sdk_config_valid_for_ms", 0L) + System.currentTimeMillis()
            )
            val dimensions = HashMap<String, Any?>()
            dimensions["responseCode"] = apiResponse.statusCode
            // A null body is reported as an empty string so the dimension is always set.
            dimensions["error"] = apiResponse.body ?: ""
            dimensions["currentTimeStr"] = Date(System.currentTimeMillis())
            // Read after the deadline write above, so this reports the retry deadline that was
            // just set.
            dimensions["expiresAtStr"] =
                Date(configService.sdkInitConfig.getPreferences().getLong("sdk_config_valid_till_ms", 0L))
            // Deadline minus validity; for example, a deadline of 5_000 and a validity of 2_000
            // give 3_000.
            dimensions["lastUpdateTimeStr"] =
                Date(
                    configService.sdkInitConfig.getPreferences().getLong("sdk_config_valid_till_ms", 0L) -
                        configService.sdkInitConfig.getPreferences().getLong("sdk_config_valid_for_ms", 0L)
                )
            // Tracker errors are only logged, so an HTTP failure never makes this function throw.
            try {
                val analyticsTracker = SdkController.instance
                    .get(AnalyticsTracker::class.java)
                val evt = analyticsTracker.createEvent("SDK_SYNC_CONFIG_FAILED")
                dimensions.forEach { entry -> evt.putEventData(entry.key, entry.value) }
                analyticsTracker.sendEvent(evt)
            } catch (ex: Exception) {
                Logger.e(ex)
            }
        }
    }
}
