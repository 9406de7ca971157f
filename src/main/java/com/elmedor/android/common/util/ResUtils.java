/*
 * String and plural lookups on the application context's resources, mostly forwarding to
 * ResourceUtils.
 */
package com.elmedor.android.common.util;

/**
 * Short name for the string lookups of {@link ResourceUtils}.
 */
public final class ResUtils {

    private ResUtils() {
    }

    public static String getString(int resId, Object... formatArgs) {
        return ResourceUtils.getString(resId, formatArgs);
    }

    public static String formatString(int resId, Object... formatArgs) {
        return ResourceUtils.getString(resId, formatArgs);
    }

    public static String[] getStringArray(int resId) {
        return ResourceUtils.getStringArray(resId);
    }

    public static String getQuantityString(int resId, int quantity, Object... formatArgs) {
        // quantity only picks the plural form; a count shown in the text must also be passed in
        // formatArgs.
        return AppContext.getApplicationContext().getResources().getQuantityString(resId, quantity, formatArgs);
    }
}
