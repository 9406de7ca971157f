/*
 * Extends VolumeStreamChangedCallback with a notice giving each received video frame's size.
 */
package com.vallenix.engine.sdk.api;

public interface ReplayEngineCallback extends VolumeStreamChangedCallback {

    void onVideoFrameReceived(int frameWidth, int frameHeight);
}
