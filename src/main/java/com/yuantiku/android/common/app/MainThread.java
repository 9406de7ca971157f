package com.yuantiku.android.common.app;

import android.os.Handler;
import android.os.Looper;

/** The main thread's handler, for posting UI work from background tasks. */
public final class MainThread {

    public static final Handler handler = new Handler(Looper.getMainLooper());

    private MainThread() {
    }
}
