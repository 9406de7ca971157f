/*
 * Callback polled in pull mode: needMorePlayData fills the given buffer with playback data,
 * onError reports device failures, and the constants name one error code and format 0.
 */
package com.vallenix.engine.sdk.api;

import java.nio.ByteBuffer;

/**
 *  音频播放设备（拉流方式）回调，在init到release之间循环调用 
 */
public interface YLAudioRenderModuleCallback {
    final int YLAudioRenderErrorUnkown = 100;
    final int AUDIO_FORMAT_PCM_I16 = 0;

    /**
    * 播放器需要更多数据时调用
    * 需要填充播放器的内部缓冲
    */
    int needMorePlayData(ByteBuffer byteBuffer, int capacity, int sampleRate, int nChannels);

    /**
     *  播放设备发生错误时调用该函数
     *  @参数 errorCode 错误码
     */
    void onError(int errorCode);
}
