package config

import logging.Logger
import core.ApiResponse
import model.ConfigService
import model.JsonResponseType
import network.ApiClient
import network.Environment
import app.sdk.bridge.AnalyticsTracker
import app.sdk.bridge.ObjectFactory
import app.sdk.bridge.SdkController
import android.os.Looper
import com.valdano.intent.sdk.api.models.PhonePeEnvironment
import java.util.Date
import org.json.JSONObject

internal object ConfigSync {

    private const val SYNC_LOG_TAG = "ConfigApi"
    private const val MERCHANT_ID = "com.valdano.android.sdk.MerchantId"
    private const val API_RESPONSE_SUCCESS = "SUCCESS"

    suspend fun syncConfig(sdkContext: ObjectFactory) {
        val configService: ConfigService = sdkContext.getService(ConfigService::class.java)
        // A missing expiry reads as 0, so the first call always syncs. A time equal to the expiry
        // still counts as valid.
        if (System.currentTimeMillis() <= configService.storage.getPreferences().getLong("sdk_config_valid_till_ms", 0L)) {
            Logger.d(SYNC_LOG_TAG, "Config refresh not required")
            return
        }
        Logger.d(SYNC_LOG_TAG, "sdk config sync is required")
        val apiClient = sdkContext.getService(ApiClient::class.java)
        // The cast throws if no merchant id is stored, before any request is built.
        val merchantId = ObjectFactory.getString(MERCHANT_ID) as String
        // Unlisted environments fall back to production. With merchant id M1 the path after the
        // base URL is "/apis/pg-meta/apis/sdk/v3/merchants/M1/config".
        val apiEndPoint = StringBuilder()
            .append(
                when (SdkController.getEnvironment(sdkContext)) {
                    PhonePeEnvironment.SANDBOX -> Environment.SIMULATOR_UAT
                    PhonePeEnvironment.STAGE -> Environment.API_STAGE
                    PhonePeEnvironment.STAGE_SIMULATOR -> Environment.SIMULATOR_STAGE
                    else -> Environment.API_PRODUCTION
                }.baseUrl
            )
            .append("/apis/pg-meta")
            .append(
                "/apis/sdk/v3/merchants/{merchantId}/config"
                    .replace("{merchantId}", merchantId)
            ).toString()
        val headers = LinkedHashMap<String, String>()
        // This function does not switch threads itself, so callers must invoke it off the main
        // thread or it throws here.
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            throw Exception("don't make network call on main thread")
        }
        val apiRequest = ApiClient.request(apiEndPoint, false, false, headers, null, apiClient.httpClient)
        Logger.i(SYNC_LOG_TAG, "making GET req: ${apiEndPoint}")
        val apiResponse = apiRequest.execute()
        var sdkConfigResponse: JsonResponseType? = null
        if (apiResponse.isSuccess) {
            Logger.d(SYNC_LOG_TAG, "get sdk config success")
            try {
                // A tracking failure is only logged and does not stop the config from being
                // parsed.
                val analyticsTracker = SdkController.getSdkContext()
                    .getService(AnalyticsTracker::class.java)
                analyticsTracker.track(analyticsTracker.createEvent("SDK_SYNC_CONFIG_SUCCESS"))
            } catch (ex: Exception) {
                Logger.e(ex)
            }
            sdkConfigResponse = ApiResponse.parse(apiResponse.body, sdkContext, JsonResponseType::class.java) as JsonResponseType?
            val isConfigUpdated = sdkConfigResponse?.let {
                // Nothing is stored unless the response code is exactly "SUCCESS".
                if (API_RESPONSE_SUCCESS == it.getField("code") as String?) {
                    Logger.d(SYNC_LOG_TAG, "updating config")
                    val data = it.getField("data") as JSONObject?
                    if (data != null) {
                        // Every key is optional and written one at a time. A type error partway
                        // through keeps the values already written and skips the rest.
                        try {
                            if (data.has("sdkStartupConfig")) {
                                val startupConfig = data.getJSONObject("sdkStartupConfig")
                                if (startupConfig.has("eventBatching")) {
                                    val eventBatching = startupConfig.getJSONObject("eventBatching")
                                    if (eventBatching.has("enabled")) {
                                        configService.storage.putBoolean("event_batching_enabled", eventBatching.getBoolean("enabled"))
                                    }
                                    if (eventBatching.has("eventIngestionEnabled")) {
                                        configService.storage.putBoolean(
                                            "event_batching_event_ingestion_enabled",
                                            eventBatching.getBoolean("eventIngestionEnabled")
                                        )
                                    }
                                    if (eventBatching.has("timeoutMs")) {
                                        configService.storage.putLong("event_batching_timeout_ms", eventBatching.getLong("timeoutMs"))
                                    }
                                    if (eventBatching.has("delayMs")) {
                                        configService.storage.putLong("event_batching_delay_ms", eventBatching.getLong("delayMs"))
                                    }
                                    if (eventBatching.has("batchSize")) {
                                        // This is written through the preferences editor under an
                                        // "_int" key. apply() persists it asynchronously.
                                        configService.storage.getPreferences().edit()
                                            .putInt("event_batching_batch_size_int", eventBatching.getInt("batchSize")).apply()
                                    }
                                    if (eventBatching.has("localEventSizeLimit")) {
                                        configService.storage.putLong(
                                            "event_local_event_size_limit",
                                            eventBatching.getLong("localEventSizeLimit")
                                        )
                                    }
                                }
                                // The period is kept so the failure path can reuse it. With
                                // validForMs 3600000 at time T, the expiry becomes T + 3600000.
                                // Without validForMs the old expiry stays and the next call syncs
                                // again.
                                if (startupConfig.has("validForMs")) {
                                    configService.storage.putLong("sdk_config_valid_for_ms", startupConfig.getLong("validForMs"))
                                    configService.storage.putLong(
                                        "sdk_config_valid_till_ms",
                                        startupConfig.getLong("validForMs") + System.currentTimeMillis()
                                    )
                                }
                                if (startupConfig.has("sdk_config_is_should_show_enabled")) {
                                    configService.storage.putBoolean(
                                        "sdk_config_is_should_show_enabled",
                                        startupConfig.getBoolean("sdk_config_is_should_show_enabled")
                                    )
                                }
                                if (startupConfig.has("paymentOptions")) {
                                    val paymentOptions = startupConfig.getJSONObject("paymentOptions")
                                    if (paymentOptions.has("enabled")) {
                                        configService.storage.putBoolean("payment_options_is_enabled", paymentOptions.getBoolean("enabled"))
                                    }
                                    if (paymentOptions.has("timeoutMs")) {
                                        configService.storage.putLong("payment_options_api_timeout", paymentOptions.getLong("timeoutMs"))
                                    }
                                }
                            }
                        } catch (ex: Exception) {
                            val dimensions = HashMap<String, Any?>()
                            dimensions["error"] = ex.localizedMessage
                            try {
                                val analyticsTracker = SdkController.getSdkContext()
                                    .getService(AnalyticsTracker::class.java)
                                val evt = analyticsTracker.createEvent("SDK_SYNC_CONFIG_STORE_FAILED")
                                dimensions.forEach { entry -> evt.addParam(entry.key, entry.value) }
                                analyticsTracker.track(evt)
                            } catch (trackEx: Exception) {
                                Logger.e(trackEx)
                            }
                            Logger.e(SYNC_LOG_TAG, ex.message)
                        }
                    }
                    // This is true for any "SUCCESS" code, even when data is null or storing
                    // failed.
                    true
                } else {
                    false
                }
            }
            // It is null only when parsing returned null. A non-"SUCCESS" code gives false and is
            // not logged.
            if (isConfigUpdated == null) {
                Logger.d(SYNC_LOG_TAG, "not able to parse sdkConfigResponse")
            }
        } else {
            // If no period was ever stored it reads as 0, so the expiry becomes now and the next
            // later call retries.
            Logger.d(SYNC_LOG_TAG, "get sdk config failed")
            // Retry only after the last known validity period has passed again
            configService.storage.putLong(
                "sdk_config_valid_till_ms",
                configService.storage.getPreferences().getLong("sdk_config_valid_for_ms", 0L) + System.currentTimeMillis()
            )
            val dimensions = HashMap<String, Any?>()
            dimensions["responseCode"] = apiResponse.responseCode
            // A null body is reported as an empty string.
            dimensions["error"] = apiResponse.body ?: ""
            dimensions["currentTimeStr"] = Date(System.currentTimeMillis())
            // This is read after the expiry rewrite above. With a stored period of 600000, it
            // shows about now plus ten minutes, and lastUpdateTimeStr shows about now.
            dimensions["expiresAtStr"] =
                Date(configService.storage.getPreferences().getLong("sdk_config_valid_till_ms", 0L))
            dimensions["lastUpdateTimeStr"] =
                Date(
                    configService.storage.getPreferences().getLong("sdk_config_valid_till_ms", 0L) -
                        configService.storage.getPreferences().getLong("sdk_config_valid_for_ms", 0L)
                )
            // As with the other events, a tracking failure is only logged and never rethrown.
            try {
                val analyticsTracker = SdkController.getSdkContext()
                    .getService(AnalyticsTracker::class.java)
                val evt = analyticsTracker.createEvent("SDK_SYNC_CONFIG_FAILED")
                dimensions.forEach { entry -> evt.addParam(entry.key, entry.value) }
                analyticsTracker.track(evt)
            } catch (ex: Exception) {
                Logger.e(ex)
            }
        }
    }
}
