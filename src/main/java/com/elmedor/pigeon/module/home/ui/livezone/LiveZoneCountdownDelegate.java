package com.elmedor.pigeon.module.home.ui.livezone;

public interface LiveZoneCountdownDelegate {
    /**
     * One callback per countdown tick, carrying no data.
     */
    void onCountdownTick ();
}
