/*
 * Notifies the business layer when audio recording starts and stops.
 */
package com.vallenix.engine.sdk.api;

public interface YLDeviceCallback {


    /**
     * 这个回调是在音频録制模块启动录制时被回调的。
     */
    void onAudioRecordingStart();

    /**
     * 这个回调是在音频録制模块结束录制时被回调的。
     */
    void onAudioRecordingStop();
}
