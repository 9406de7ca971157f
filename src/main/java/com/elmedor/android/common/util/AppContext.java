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
}
