/*
 * True only for a non-null sequence holding at least one character.
 */
package com.yuantiku.android.common.util;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isNotEmpty(CharSequence s) {
        return s != null && s.length() > 0;
    }
}
