// Stand-in for the engine SDK's logger (part of the native engine package, not rebuilt): writes
// to android.util.Log.
package com.vallenix.engine.common;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
