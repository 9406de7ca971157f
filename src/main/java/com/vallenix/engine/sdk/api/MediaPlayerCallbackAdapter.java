/*
 * Adds a frame-size notice, with width and height, to the player callbacks.
 */
package com.vallenix.engine.sdk.api;

public interface MediaPlayerCallbackAdapter extends MediaPlayerCallback {
    void onVideoFrameReceived(int width, int height);
}
