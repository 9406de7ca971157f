/*
 * Short-named forwards to DisplayUtils for dp conversion and screen width.
 */
package com.elmedor.android.common.util;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int dp2px(float dp) {
        return DisplayUtils.dpToPx(dp);
    }

    public static int getScreenWidth() {
        return DisplayUtils.getScreenWidth();
    }
}
