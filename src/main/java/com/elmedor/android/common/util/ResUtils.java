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
}
