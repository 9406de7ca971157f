/*
 * One more name for DisplayUtils.dpToPx, which rounds dp times density.
 */
package com.elmedor.android.common.util;

public final class UiUtils {

    private UiUtils() {
    }

    public static int dip2px(float dp) {
        return DisplayUtils.dpToPx(dp);
    }
}
