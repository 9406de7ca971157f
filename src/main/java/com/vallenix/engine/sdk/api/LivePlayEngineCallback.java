/*
 * Listener for a live-play session. It inherits volume-stream and device-event callbacks and adds
 * room entry, the command and media connection lifecycles, radio channel state, shared audio and
 * video connection state, the server timestamp offset, frame arrival, and raw radio and user data.
 */
package com.vallenix.engine.sdk.api;

public interface LivePlayEngineCallback extends VolumeStreamChangedCallback, OnDeviceEventListener {
    void onEnterRoom(boolean success);

    void onCommandConnecting();
    void onCommandConnected();
    void onCommandReconnecting(String err);
    void onCommandDisconnected(int step, int errType, String errMsg, int isRetry);

    void onMediaConnecting();
    void onMediaConnected();
    void onMediaReconnecting();
    void onMediaDisconnected(boolean isRetry, int errType, int errCode, int channelIndex);

    void onRadioChannelConnecting();
    void onRadioChannelConnected();

    void onAudioSharedConnectionStateChanged(int state);
    void onVideoSharedConnectionStateChanged(int state);
    void onServerTimestampOffset(long offset);
    void onVideoFrameReceived(int userId, int pts);
    void onRadioMessage(byte[] data);
    void onUserData(byte[] data);
}
