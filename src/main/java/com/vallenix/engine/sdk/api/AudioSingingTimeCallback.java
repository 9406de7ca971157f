package com.vallenix.engine.sdk.api;

/**
 * 演唱时间数据回调
 */
public interface AudioSingingTimeCallback extends MicrophoneRecordingCallback {

    /**
     * 处理完成
     */
    void onComplete();

    /**
     * 异常场景
     */
    void onError(int errorCode);
}
