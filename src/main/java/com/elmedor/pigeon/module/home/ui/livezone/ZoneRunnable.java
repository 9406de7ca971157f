/*
 * Runnable that performs one of two deferred actions chosen by kind. Kind 0 refreshes a live zone
 * countdown view; any other value passes the target as a WebView to NativeWebViewClient.e.
 */
package com.elmedor.pigeon.module.home.ui.livezone;

import android.view.ViewGroup;
import android.webkit.WebView;

import net.one97.paytm.nativesdk.NativeWebViewClient;

public final class ZoneRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ZoneRunnable(ViewGroup target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The target must match its kind; a wrong pairing fails with ClassCastException
                // when run, not at construction.
                HomeLessonsLiveZoneCountdownView view = (HomeLessonsLiveZoneCountdownView) this.target;
                view.refreshCountdown();
                return;
            default:
                NativeWebViewClient.e((WebView) this.target);
                return;
        }
    }
}
