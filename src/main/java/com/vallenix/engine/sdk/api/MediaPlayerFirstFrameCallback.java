/*
 * Notifies, by player id, when the first audio or video frame renders.
 */
package com.vallenix.engine.sdk.api;

public interface MediaPlayerFirstFrameCallback {

    void OnFirstAudioFrameRendered(int id);

    void OnFirstVideoFrameRendered(int id);

}
