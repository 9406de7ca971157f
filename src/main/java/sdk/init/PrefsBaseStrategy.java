/*
 * Base for factory initialization strategies that store values in a private SharedPreferences file
 * named by each subclass; initialize records the factory, and the put helpers each write a single
 * key.
 */
package sdk.init;

import app.sdk.bridge.ObjectFactory;
import app.sdk.bridge.ObjectRegistry;

import android.content.Context;
import android.content.SharedPreferences;

import com.valdano.intent.sdk.core.ObjectFactoryInitializationStrategy;

public abstract class PrefsBaseStrategy
implements ObjectFactoryInitializationStrategy {
    /**
     * Set by initialize; the preferences themselves come from the static factory context, not from
     * this field.
     */
    public ObjectFactory host;

    /**
     * Opens the subclass's named file in private mode through the factory's static context,
     * which must be set before this is called.
     */
    public final SharedPreferences getPreferences() {
        return ObjectFactory.context.getSharedPreferences(this.getPrefsName(), Context.MODE_PRIVATE);
    }

    @Override
    public final void initialize(ObjectFactory objectFactory, ObjectRegistry objectRegistry) {
        this.host = objectFactory;
    }

    @Override
    public boolean isCachingAllowed() {
        return true;
    }

    public abstract String getPrefsName();

    /**
     * Each put opens a fresh editor and calls apply, which updates memory at once and writes to
     * disk in the background.
     */
    public final void putLongPref(String key, long value) {
        this.getPreferences().edit().putLong(key, value).apply();
    }

    public final void putStringPref(String key, String value) {
        this.getPreferences().edit().putString(key, value).apply();
    }

    public final void putBooleanPref(String key, boolean value) {
        this.getPreferences().edit().putBoolean(key, value).apply();
    }
}
