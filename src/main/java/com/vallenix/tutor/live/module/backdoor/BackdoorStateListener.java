/*
 * Receives changes of the receiving state with a user id, and of sending visibility.
 */
package com.vallenix.tutor.live.module.backdoor;

public interface BackdoorStateListener {
    void onStateChanged(boolean receiving, int userId);

    void onVisibilityChanged(boolean sending);
}
