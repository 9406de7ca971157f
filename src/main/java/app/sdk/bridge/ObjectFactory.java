package app.sdk.bridge;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.valdano.intent.sdk.core.ObjectFactoryInitializationStrategy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import model.TransactionResponse;

/**
 * The SDK's object container. Its state is process-wide (static), so a copy that crosses an
 * Intent or Bundle (ObjectFactoryCreator reads nothing) sees the same objects, values and cache.
 */
public class ObjectFactory implements Parcelable {
    public static final Parcelable.Creator<ObjectFactory> CREATOR = new ObjectFactoryCreator();
    /** The application context, set when the SDK screens start. */
    public static Context context;
    private static final Map<String, Object> values = new ConcurrentHashMap<>();
    private static final Map<String, Object> cache = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Object> instances = new ConcurrentHashMap<>();

    /** A value stored for the session (merchantSdkEnv, flowId, ...), or null. */
    public static Object getValue(String key) {
        return values.get(key);
    }

    public static void putValue(String key, Object value) {
        if (value == null) values.remove(key); else values.put(key, value);
    }

    /** A value stored for the session, else the application's manifest meta-data of that name. */
    public static Object getMetaData(String key) {
        Object value = values.get(key);
        if (value != null || context == null) return value;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData == null ? null : metaData.get(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The kept instance of the class if it may be kept, else a new one. */
    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> cls) {
        Object kept = instances.get(cls);
        return kept != null ? (T) kept : create(cls, null);
    }

    /** A new instance, set up with this factory and the registry; kept when it allows caching. */
    public <T> T create(Class<T> cls, ObjectRegistry registry) {
        T object;
        try {
            java.lang.reflect.Constructor<T> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            object = constructor.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + cls.getName(), e);
        }
        if (object instanceof ObjectFactoryInitializationStrategy) {
            ObjectFactoryInitializationStrategy strategy = (ObjectFactoryInitializationStrategy) object;
            strategy.initialize(this, registry);
            if (strategy.isCachingAllowed()) instances.put(cls, object);
        }
        return object;
    }

    public Object getCached(String key) {
        return key == null ? null : cache.get(key);
    }

    public void putCached(String key, Object value) {
        if (key == null) return;
        if (value == null) cache.remove(key); else cache.put(key, value);
    }

    /** Keeps the wallet app's answer to a bridge request under the request type. */
    public void storeResult(String type, String result) {
        putCached(type, result);
    }

    /** A transaction response that carries only the given status. */
    public TransactionResponse getResponse(String status) {
        return TransactionResponse.forStatus(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
