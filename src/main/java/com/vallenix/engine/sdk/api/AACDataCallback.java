package com.vallenix.engine.sdk.api;

/**
 * aac 音频数据流回调
 */
public interface AACDataCallback {

    /**
     * 麦克风采集AAC格式的音频数据
     *
     * @param data 音频流的二进制数据
     */
    public void onMicphoneAACData(byte[] data);
}
