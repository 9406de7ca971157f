package com.elmedor.android.common.util;

import android.content.Context;

/**
 * The application context, set once by the Application at start-up and read wherever a screen-free
 * context is needed.
 */
public final class AppContext {

    public static Context context;

    private AppContext() {
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return context;
    }

    public static int dpToPx(float dp) {
        return DisplayUtils.dpToPx(dp);
    }

    public static int dp2px(float dp) {
        return DisplayUtils.dpToPx(dp);
    }

    /** Like dpToPx, but a non-zero size is at least one pixel. */
    public static int dpToPxSize(float dp) {
        int px = (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
        return px == 0 && dp > 0 ? 1 : px;
    }

    public static int getScreenWidth() {
        return DisplayUtils.getScreenWidth();
    }

    public static int getScreenHeight() {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight() {
        return DisplayUtils.getStatusBarHeight();
    }

    public static int getStatusBarHeight(Context ctx) {
        return DisplayUtils.getStatusBarHeight();
    }

    public static int statusBarHeight() {
        return DisplayUtils.getStatusBarHeight();
    }
}
