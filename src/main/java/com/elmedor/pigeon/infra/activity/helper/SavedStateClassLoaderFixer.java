package com.elmedor.pigeon.infra.activity.helper;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * <summary>
 * 在 Android 9/10 的 OPPO 和 realme 设备上，为保存状态的 Bundle 及其内部 SavedStateRegistry 的子 Bundle
 * 设置应用的 classloader
 * </summary>
 */
public final class SavedStateClassLoaderFixer {

    /**
     * Membership is checked with exact, case-sensitive string equality, so "realme" and "Realme"
     * are listed separately and any other spelling of a maker name is not fixed.
     */
    @NotNull
    public static final String[] MANUFACTURERS_NEEDING_FIX = {
            "realme",
            "OPPO",
            "Realme"
    };

    /**
     * Does nothing for a null bundle or outside the affected devices; otherwise the outer bundle
     * and each direct Bundle value under the registry key get the context's class loader.
     */
    @JvmStatic
    public static void fixSavedStateClassLoader(@NotNull Context context, @Nullable Bundle bundle) {
        if (bundle == null) return;

        int sdkInt = Build.VERSION.SDK_INT;
        // Only API 28 (P) and API 29 (Q) qualify; every other SDK level returns before the bundle
        // is touched.
        final boolean isBug = (sdkInt == Build.VERSION_CODES.P || sdkInt == Build.VERSION_CODES.Q) &&
                ArraysKt.contains(MANUFACTURERS_NEEDING_FIX, Build.MANUFACTURER);

        if (!isBug) return;

        // Use the context's class loader for the saved state bundle
        bundle.setClassLoader(context.getClass().getClassLoader());

        // Apply the same class loader to every nested bundle of the saved state registry
        Bundle childBundle = bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
        if (childBundle == null) return;

        Set<String> keys = childBundle.keySet();
        if (keys == null) return;

        for (String key: keys) {
            Object value = childBundle.get(key);
            // Non-Bundle values under the registry key are skipped, and only one level of nesting
            // gets the loader.
            Bundle child = value instanceof Bundle ? (Bundle)value : null;
            if (child == null) continue;

            child.setClassLoader(context.getClass().getClassLoader());
        }
    }
}
