/*
 * Every show variant funnels into show(Context, CharSequence, int). That method drops empty text,
 * switches to the application context, and either shows the toast now or posts it to the main
 * handler. The many aliases only rename the two entry points, one taking text and one taking a
 * string id; log writes to logcat instead.
 */
package com.elmedor.android.common.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

/**
 * Shows short toasts from any thread; calls off the main thread are posted to it.
 */
public final class ToastUtils {

    private static final String TAG = "ToastUtils";
    /**
     * Created once on the main looper, so posts from any thread run where toasts must be made.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void show(CharSequence text) {
        show(AppContext.getApplicationContext(), text, Toast.LENGTH_SHORT);
    }

    public static void show(int resId) {
        // Resolves the string first, on the calling thread; an unknown id throws there.
        show(ResourceUtils.getString(resId));
    }

    public static void show(Context context, CharSequence text, int duration) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        // The application context outlives any activity, so a toast posted for later does not hold
        // a destroyed screen.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, text, duration).show();
        } else {
            MAIN.post(() -> Toast.makeText(appContext, text, duration).show());
        }
    }

    public static void showToast(CharSequence text) {
        show(text);
    }

    public static void showToast(int resId) {
        show(resId);
    }

    public static void showText(CharSequence text) {
        show(text);
    }

    public static void showMessage(CharSequence text) {
        show(text);
    }

    public static void showShort(int resId) {
        show(resId);
    }

    public static void showToastRes(int resId) {
        show(resId);
    }

    public static void showMessageRes(int resId) {
        show(resId);
    }

    public static void showRes(int resId) {
        show(resId);
    }

    /** Writes the text to the log instead of showing it. */
    public static void log(String text) {
        Log.w(TAG, text);
    }
}
