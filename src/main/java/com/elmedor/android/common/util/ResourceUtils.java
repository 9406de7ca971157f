/*
 * Every lookup reads the resources of AppContext's context at call time, so AppContext.init must
 * have run first; nothing is cached. Several names are thin aliases that forward to getString or
 * getDimensionPixelSize.
 */
package com.elmedor.android.common.util;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Reads resources of the application context, so that code without a screen can look up strings,
 * colours, drawables and dimensions by id.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    private static Resources resources() {
        return AppContext.getApplicationContext().getResources();
    }

    public static String getString(int resId) {
        return resources().getString(resId);
    }

    /**
     * Substitutes formatArgs into the string's format placeholders, like String.format.
     */
    public static String getString(int resId, Object... formatArgs) {
        return resources().getString(resId, formatArgs);
    }

    public static String formatString(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    public static String getFormattedString(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    public static String format(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    public static String getQuantityString(int resId, int quantity, Object... formatArgs) {
        return resources().getQuantityString(resId, quantity, formatArgs);
    }

    public static String[] getStringArray(int resId) {
        return resources().getStringArray(resId);
    }

    /**
     * ContextCompat picks the theme-aware drawable call where the API level allows; the
     * application context's theme applies, not an activity's.
     */
    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(AppContext.getApplicationContext(), resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(AppContext.getApplicationContext(), resId);
    }

    public static ColorStateList getColorStateList(int resId) {
        return ContextCompat.getColorStateList(AppContext.getApplicationContext(), resId);
    }

    public static int getDimensionPixelSize(int resId) {
        // Rounds the dimension to whole pixels, and a non-zero size rounds to at least one pixel;
        // getDimension keeps the fraction.
        return resources().getDimensionPixelSize(resId);
    }

    public static float getDimension(int resId) {
        return resources().getDimension(resId);
    }

    public static int getDimen(int resId) {
        return getDimensionPixelSize(resId);
    }

    public static int getInteger(int resId) {
        return resources().getInteger(resId);
    }

    public static long getLong(int resId) {
        // Integer resources are int, so the long is just a widened int.
        return getInteger(resId);
    }
}
