package com.vallenix.tutor.live.module.backdoor;

/**
 * Parameter meanings are set by whoever implements and calls this.
 */
public interface BackdoorStateListener {
    void onStateChanged(boolean z, int i);

    void onVisibilityChanged(boolean z);
}
