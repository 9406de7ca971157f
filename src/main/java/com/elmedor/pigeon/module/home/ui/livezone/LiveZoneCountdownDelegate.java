package com.elmedor.pigeon.module.home.ui.livezone;

public interface LiveZoneCountdownDelegate {
    /**
     * Called once when the countdown reaches its end, carrying no data.
     */
    void onFinished ();
}
