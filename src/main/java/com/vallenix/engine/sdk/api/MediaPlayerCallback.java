/*
 * Player event callbacks, each keyed by an int player id: decode timing, bell end, seek, info,
 * errors, open failure, completion and readiness.
 */
package com.vallenix.engine.sdk.api;

public interface MediaPlayerCallback {

    void onDecodingOneFrameElapsed(int id, int elapsedInMs);

    void onBellEnd(int id);

    void onSeekComplete(int id, int position);

    void onInfo(int id, int infoType, int infoValue);

    void onError(int id, int errorType, int errorCode);

    void onOpenFileFailed(int id, String url);

    void onCompletion(int id);

    void onPrepared(int id);

}
