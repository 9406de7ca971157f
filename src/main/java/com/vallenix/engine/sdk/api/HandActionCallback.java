/*
 * Listener receiving a hand position paired with an int pts value.
 */
package com.vallenix.engine.sdk.api;

public interface HandActionCallback {
    public void onHandActionCallback(int pts, HandPosition handPosition);
}
