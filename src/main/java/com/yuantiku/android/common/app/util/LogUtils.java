package com.yuantiku.android.common.app.util;

import android.util.Log;

/** Debug and error lines of the common library, under their tag. */
public final class LogUtils {
    private LogUtils() {
    }

    public static void debug(String tag) {
        Log.d(tag, "");
    }

    public static void error(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }
}
