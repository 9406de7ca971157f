package com.vallenix.engine.sdk.api;

/**
 * 音频的自定义后处理回调函数，用于向APP回调经过后处理的数据
 */
public interface AudioProcessedDataCallback {

    /**
     * 后处理的AAC数据回调
     * @data AAC buffer
     * @len AAC 数据长度
     * @channel 声道
     */

    public void onProcessedAACData(byte[] data, int len, int channel);


    /**
     * 后处理的PCM数据回调
     * @data PCM buffer
     * @len PCM 数据长度
     */
    public void onProcessedPCMData(byte[] data, int len);

    /**
     * 音频处理事件回调
     *
     * @type:  事件来源类型
     * @event: 具体回调事件类型
     */
    public void onAudioEventDetected(int type, int event);

   /**
     *音频流处理完毕
    */
    public void onAudioStreamProcessCompleted();



}
