package app.bridge;

import android.content.pm.PackageManager;

import app.sdk.bridge.ObjectFactory;

import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import sdk.device.DeviceInfoProvider;

/**
 * Base for bridge payloads. The type field picks the toString format. values holds a keyframe list
 * for type 1, or the action name when built from a name.
 */
public abstract class PayloadBase implements AnimatableValue {
    public int type;
    public Object values;

    public PayloadBase(@NotNull Object values, int type) {
        this.type = type;
        this.values = values;
    }

    /**
     * Builds the five common fields in this order: merchantAppId, sdkFlowId, sdkVersion,
     * merchantAppVersion, merchantId. A missing value becomes an empty string, so every key is
     * always present. The list is mutable so subclasses can append to it.
     */
    public static List buildPayloadList(@NotNull ObjectFactory objectFactory) {
        Param[] paramArray = new Param[5];
        String appId = (String) ObjectFactory.getMetaData("com.valdano.android.sdk.AppId");
        paramArray[0] = new MerchantAppId(appId == null ? "" : appId);
        String flowId = (String) ObjectFactory.getMetaData("flowId");
        paramArray[1] = new SdkFlowId(flowId == null ? "" : flowId);
        paramArray[2] = new SdkVersion();
        DeviceInfoProvider deviceInfoProvider = (DeviceInfoProvider) objectFactory.get(DeviceInfoProvider.class);
        String appVersion;
        // Without a DeviceInfoProvider the version is sent empty. With one, a failed package
        // lookup leaves "unknown".
        if (deviceInfoProvider == null) {
            appVersion = null;
        } else {
            appVersion = "unknown";
            try {
                // The provider's context is filled from the factory's static context before it is
                // used.
                if (deviceInfoProvider.context == null) {
                    deviceInfoProvider.context = ObjectFactory.context;
                }
                PackageManager packageManager = deviceInfoProvider.context.getPackageManager();
                if (deviceInfoProvider.context == null) {
                    deviceInfoProvider.context = ObjectFactory.context;
                }
                appVersion = packageManager.getPackageInfo(deviceInfoProvider.context.getPackageName(), 0).versionName;
            } catch (Exception exception) {
                // the version stays "unknown" when the package info can't be read
            }
        }
        paramArray[3] = new MerchantAppVersion(appVersion == null ? "" : appVersion);
        String merchantId = (String) ObjectFactory.getMetaData("com.valdano.android.sdk.MerchantId");
        paramArray[4] = new MerchantId(merchantId != null ? merchantId : "");
        return CollectionsKt.mutableListOf(paramArray);
    }

    @Override
    public List getKeyframes() {
        return (List) this.values;
    }

    @NotNull
    public abstract List getParams();

    /** Keyframe payloads (type 1) animate their values; the others hold no keyframes. */
    @Override
    public com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation createAnimation() {
        return new com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation((List) this.values);
    }

    @Override
    public boolean isStatic() {
        Object v = this.values;
        // The payload counts as static when there are no keyframes, or exactly one keyframe that
        // is itself static.
        boolean result = ((List) v).isEmpty() || ((List) v).size() == 1 && ((Keyframe) ((List) v).get(0)).isStatic();
        return result;
    }

    @NotNull
    public String toJsonString() {
        try {
            JSONObject jsonObject = new JSONObject();
            List list = this.getParams();
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Param p = (Param) iterator.next();
                jsonObject.put(p.key, p.getValue());
            }
            return jsonObject.toString();
        } catch (JSONException exception) {
            // JSONException is checked; sneakyThrow rethrows it unchanged without declaring it.
            throw PayloadBase.<RuntimeException>sneakyThrow(exception);
        }
    }

    public void prepare() {
    }

    public void release() {
    }

    @NotNull
    public String toString() {
        String description;
        switch (this.type) {
            default: {
                description = super.toString();
                return description;
            }
            case 1: {
                StringBuilder stringBuilder = new StringBuilder();
                Object v = this.values;
                if (!((List) v).isEmpty()) {
                    stringBuilder.append("values=");
                    v = Arrays.toString(((List) v).toArray());
                    stringBuilder.append((String) v);
                }
                return stringBuilder.toString();
            }
        }
    }

    /**
     * Stores the action name in values. Type 0 makes toString fall back to the Object form.
     */
    public PayloadBase(String name, int type) {
        this.type = 0;
        this.type = 0;
        this.values = name;
    }

    public PayloadBase() {
        this.type = 2;
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
