package com.elmedor.android.common.configuration;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.elmedor.android.common.util.AppContext;

/**
 * Build facts of the running app: debug or release (the manifest's debuggable flag), version name,
 * and the server environment name ("online" or "test"), which the domain switch sets.
 */
public final class Config {

    public static String env = "online";

    public static String versionName = readVersionName();

    private Config() {
    }

    public static boolean isDebug() {
        Context context = AppContext.getApplicationContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebugMode() {
        return isDebug();
    }

    public static boolean isRelease() {
        return !isDebug();
    }

    /** The online-member count is a debug aid. */
    public static boolean isOnlineCountEnabled() {
        return isDebug();
    }

    private static String readVersionName() {
        Context context = AppContext.getApplicationContext();
        if (context == null) {
            return "";
        }
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
