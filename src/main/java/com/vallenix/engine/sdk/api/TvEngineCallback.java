/*
 * Events a TV session reports to its listener: buffering, command and radio channel connection
 * states, room entry, prepare and completion, errors, frames, server time offset and incoming
 * data, plus inherited volume-stream events.
 */
package com.vallenix.engine.sdk.api;

public interface TvEngineCallback extends VolumeStreamChangedCallback {
    void onBufferingBegin(int type);

    void onBufferingEnd();

    void onCommandConnected();

    void onCommandConnecting();

    void onCommandReconnecting(String reason);

    void onComplete();

    void onEnterRoom(int code, int extra);

    void onError(int errorType, int errorCode);

    void onFrameReceived(long timestamp);

    void onPrepared();

    void onRadioChannelConnected();

    void onRadioChannelConnecting();

    void onRadioMessage(byte[] message);

    void onServerTimestampOffset(long offset);

    void onUserData(byte[] data);
}
