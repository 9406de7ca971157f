/*
 * Reads display metrics and the status bar height from AppContext's context, so AppContext.init
 * must have run first.
 */
package com.elmedor.android.common.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class DisplayUtils {

    private DisplayUtils() {
    }

    private static DisplayMetrics metrics() {
        return AppContext.getApplicationContext().getResources().getDisplayMetrics();
    }

    public static int getStatusBarHeight() {
        Resources res = AppContext.getApplicationContext().getResources();
        // Looks up the platform dimen by name; an id of 0 means it was not found, giving a height
        // of 0.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int dpToPx(float dp) {
        return Math.round(dp * metrics().density);
    }
}
