/*
 * Merges volume stream, screen recorder and device event callbacks, and adds a notice carrying
 * video frame width and height.
 */
package com.vallenix.engine.sdk.api;

import com.vallenix.engine.screen.ScreenRecorderCallback;

public interface LocalEngineCallback extends VolumeStreamChangedCallback, ScreenRecorderCallback, OnDeviceEventListener {

    void onVideoFrameReceived(int width, int height);

}
