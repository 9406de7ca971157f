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

    /**
     * Sends one SDK_API_CALLED event with sdkApiName INIT plus the manifest merchant id, app id
     * and environment name.
     */
    public static void trackSdkApiCall(ObjectFactory objectFactory) {
        Map map;
        Pair[] pairs = new Pair[3];
        String metaData = (String) ObjectFactory.getMetaData("com.valdano.android.sdk.MerchantId");
        if (metaData == null) {
            // Missing manifest entries are sent as empty strings rather than left out.
            metaData = "";
        }
        pairs[0] = TuplesKt.to("manifestMerchantId", metaData);
        String metaData2 = (String) ObjectFactory.getMetaData("com.valdano.android.sdk.AppId");
        if (metaData2 == null) {
            metaData2 = "";
        }
        pairs[1] = TuplesKt.to("manifestAppId", metaData2);
        String name = ((PhonePeEnvironment) ObjectFactory.getValue("merchantSdkEnv")).name();
        if (name == null) {
            name = PhonePeEnvironment.RELEASE.toString();
        }
        pairs[2] = TuplesKt.to("sdkEnvKey", name);
        map = MapsKt.mapOf(pairs);
        SdkApi sdkApi = SdkApi.INIT;
        Map eventData = MapsKt.mutableMapOf(TuplesKt.to("sdkApiName", "INIT"));
        if (map != null && (!map.isEmpty())) {
            eventData.putAll(map);
        }
        // Catches Exception, so an analytics failure never reaches the caller; Errors still
        // propagate.
        try {
            SdkController controller = SdkController.INSTANCE;
            AnalyticsTracker tracker = (AnalyticsTracker) SdkController.INSTANCE.getInstance().get(AnalyticsTracker.class);
            EventBuilder createEvent = tracker.createEvent("SDK_API_CALLED");
            if (eventData != null) {
                for (Map.Entry entry : (Set<Map.Entry>) eventData.entrySet()) {
                    createEvent.putEventData((String) entry.getKey(), entry.getValue());
                }
            }
            tracker.sendEvent(createEvent);
        } catch (Exception unused) {
            Objects.requireNonNull(Logger.logWriter);
        }
    }

    /**
     * Sends the result as given; a null response is sent as an empty string.
     */
    public static final void trackAppIntentResponse(String str, String str2) {
        Map mapOf = MapsKt.mapOf(
                TuplesKt.to("result", str),
                TuplesKt.to("response", str2 == null ? "" : str2)
        );

        try {
            SdkController controller = SdkController.INSTANCE;
            AnalyticsTracker tracker = (AnalyticsTracker) SdkController.INSTANCE.getInstance().get(AnalyticsTracker.class);
            EventBuilder createEvent = tracker.createEvent("BRIDGE_INVOKE_APP_INTENT_RESPONSE_RETURNED");
            if (mapOf != null) {
                for (Map.Entry entry : (Set<Map.Entry>) mapOf.entrySet()) {
                    createEvent.putEventData((String) entry.getKey(), entry.getValue());
                }
            }
            tracker.sendEvent(createEvent);
        } catch (Exception e) {
            Objects.requireNonNull(Logger.logWriter);
        }
    }

    /**
     * "0.01" gives true; "0", "0.00" and "-5" give false; null or non-numeric text throws.
     */
    public static boolean isPositiveAmount(String str) {
        return new BigDecimal(str).compareTo(BigDecimal.ZERO) > 0;
    }

    /**
     * Maps 1, 2 and 3 to names; any other value throws NullPointerException.
     */
    public static String reasonName(int i) {
        if (i == 1) {
            return "APP_NOT_RESPONDING";
        }
        if (i == 2) {
            return "BIND_SERVICE_EXCEPTION";
        }
        if (i == 3) {
            return "PACKAGE_SIGNATURE_MISMATCHED";
        }
        throw null;
    }
}
