/*
 * Declares the output-device error codes and the single callback through which device runtime
 * errors are reported.
 */
package com.vallenix.engine.sdk.api;

/**
 * 输出设备异常回调
 */
public interface AudioDeviceErrorCallback {

    /**
     * Shares the value -3001 with the CANNOT_RECOVER constant, so an error code of -3001 matches
     * both.
     */
    public static final int AUDIO_DEVICE_ERROR_AAUDIO_RENDER = -3001;

    /**
     * 设备轮询异常，无法恢复
     */
    public static final int AUDIO_DEVICE_ERROR_AAUDIO_RENDER_CANNOT_RECOVER = -3001;

    /**
     * 设备发生轮询的第一次异常
     */
    public static final int AUDIO_DEVICE_ERROR_AAUDIO_RENDER_FIRST_OCCURRED = -3002;

    /**
     * 扬声器无数据输出
     */
    public static final int AUDIO_DEVICE_ERROR_RENDER_NO_DATA = -1007;

    /**
     * 输出设备发生异常
     *
     * @param errorCode 当前错误信息
     * @param code:     错误码
     */
    void onAudioDeviceRuntimeError(int errorCode, int code);
}
