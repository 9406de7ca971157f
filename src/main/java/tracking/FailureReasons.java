/*
 * Static helpers for SDK analytics and small lookups. Both tracking methods build a map of event
 * fields, get the AnalyticsTracker from SdkController, create a named event, copy each map entry
 * into its eventData and send it. An Exception raised while getting the tracker, building or
 * sending the event is caught and not rethrown. isPositiveAmount tests a decimal string, and
 * reasonName maps three reason codes to names.
 */
package tracking;

import api.SdkApi;

import app.sdk.bridge.AnalyticsTracker;
import app.sdk.bridge.ObjectFactory;
import app.sdk.bridge.SdkController;

import sdk.logging.Logger;

import model.EventBuilder;

import com.valdano.intent.sdk.api.models.PhonePeEnvironment;

import java.math.BigDecimal;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public abstract class FailureReasons {

    public static void trackSdkApiCall(ObjectFactory objectFactory) {
        Map map;
        Pair[] pairs = new Pair[3];
        // Missing merchant or app id metadata is recorded as an empty string rather than null.
        String merchantId = (String) ObjectFactory.getMetaData("com.valdano.android.sdk.MerchantId");
        if (merchantId == null) {
            merchantId = "";
        }
        pairs[0] = TuplesKt.to("manifestMerchantId", merchantId);
        String appId = (String) ObjectFactory.getMetaData("com.valdano.android.sdk.AppId");
        if (appId == null) {
            appId = "";
        }
        pairs[1] = TuplesKt.to("manifestAppId", appId);
        // This lookup runs before the try block, so any exception from it reaches the caller
        // instead of being caught.
        String name = ((PhonePeEnvironment) ObjectFactory.getValue("merchantSdkEnv")).name();
        if (name == null) {
            name = PhonePeEnvironment.RELEASE.toString();
        }
        pairs[2] = TuplesKt.to("sdkEnvKey", name);
        map = MapsKt.mapOf(pairs);
        // sdkApiName is put in first and the three metadata and environment pairs are merged after
        // it, giving keys sdkApiName=INIT, manifestMerchantId, manifestAppId and sdkEnvKey.
        Map eventData = MapsKt.mutableMapOf(TuplesKt.to("sdkApiName", SdkApi.INIT.name()));
        if (map != null && (!map.isEmpty())) {
            eventData.putAll(map);
        }
        try {
            // Getting the tracker happens inside the try, so an unavailable tracker is caught like
            // any other Exception.
            AnalyticsTracker tracker = (AnalyticsTracker) SdkController.INSTANCE.getInstance().get(AnalyticsTracker.class);
            EventBuilder createEvent = tracker.createEvent("SDK_API_CALLED");
            if (eventData != null) {
                // Each map entry becomes one key in the event's nested eventData object.
                for (Map.Entry entry : (Set<Map.Entry>) eventData.entrySet()) {
                    createEvent.putEventData((String) entry.getKey(), entry.getValue());
                }
            }
            tracker.sendEvent(createEvent);
        } catch (Exception e) {
            Objects.requireNonNull(Logger.logWriter);
        }
    }

    public static final void trackAppIntentResponse(String result, String response) {
        // A null response is sent as an empty string, while result is passed through as given.
        Map eventData = MapsKt.mapOf(
                TuplesKt.to("result", result),
                TuplesKt.to("response", response == null ? "" : response)
        );

        try {
            AnalyticsTracker tracker = (AnalyticsTracker) SdkController.INSTANCE.getInstance().get(AnalyticsTracker.class);
            EventBuilder createEvent = tracker.createEvent("BRIDGE_INVOKE_APP_INTENT_RESPONSE_RETURNED");
            if (eventData != null) {
                for (Map.Entry entry : (Set<Map.Entry>) eventData.entrySet()) {
                    createEvent.putEventData((String) entry.getKey(), entry.getValue());
                }
            }
            tracker.sendEvent(createEvent);
        } catch (Exception e) {
            Objects.requireNonNull(Logger.logWriter);
        }
    }

    public static boolean isPositiveAmount(String amount) {
        // compareTo ignores scale, so "0.00" is not positive while "0.01" is; null throws
        // NullPointerException and non-numeric text throws NumberFormatException.
        return new BigDecimal(amount).compareTo(BigDecimal.ZERO) > 0;
    }

    /**
     * Codes 1, 2 and 3 map to fixed names; any other value ends in throw null, which throws
     * NullPointerException.
     */
    public static String reasonName(int reason) {
        if (reason == 1) {
            return "APP_NOT_RESPONDING";
        }
        if (reason == 2) {
            return "BIND_SERVICE_EXCEPTION";
        }
        if (reason == 3) {
            return "PACKAGE_SIGNATURE_MISMATCHED";
        }
        throw null;
    }
}
