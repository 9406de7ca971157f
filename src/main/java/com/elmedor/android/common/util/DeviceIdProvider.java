package com.elmedor.android.common.util;

import android.content.SharedPreferences;

import java.security.SecureRandom;

/**
 * An id for this installation: made once at random, kept in preferences, sent with API calls.
 */
public final class DeviceIdProvider {

    private static final String PREFS = "device_id";
    private static final String KEY = "device_id";

    private DeviceIdProvider() {
    }

    public static synchronized long getDeviceId() {
        SharedPreferences prefs = AppContext.getApplicationContext().getSharedPreferences(PREFS, 0);
        long id = prefs.getLong(KEY, 0L);
        if (id == 0L) {
            id = new SecureRandom().nextLong() & Long.MAX_VALUE;
            prefs.edit().putLong(KEY, id).apply();
        }
        return id;
    }

    public static String getUdid() {
        return String.valueOf(getDeviceId());
    }
}
