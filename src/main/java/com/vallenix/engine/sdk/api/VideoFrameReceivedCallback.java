package com.vallenix.engine.sdk.api;

/**
 * 收到视频帧回调的数据
 * @param width,          视频帧的宽
 * @param height,         视频帧的高
 */
public interface VideoFrameReceivedCallback {
    /**
     * Reports only the frame size; no pixel data or timestamp reaches the callback.
     */
    void onVideoFrameReceived(
            int width,
            int height);
}
