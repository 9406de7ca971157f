package com.vallenix.engine.sdk.api;

/**
 * 音频后处理状态回调，主要用于后处理状态检测
 */
public interface AudioProcessStatusCallback {

    /**
     * 音频后处理器类型：用于AudioEventDetected回调判定消息来源
     */

    public static final int AUDIO_PROCESSOR_TYPE_BEEPCANCEL = 1;

    /**
     * 检测到的音频处理事件
     */
    public static final int EVENT_AEC_ESTMATION_DETECT = 0; //发生回声
    /**
     * Event ids overlap processor type values (BEEPCANCEL is also 1), so check type before
     * eventId.
     */
    public static final int EVENT_MIC_AEC_ERASE_GRAB_READ = 1; //抓取了读指针
    public static final int EVENT_AEC_UPDATE_SPEAKER_GAIN = 2; //更新了扬声器音量


    /**
     * 音频后处理器传来事件的回调
     *
     * @param type 音频后处理器的类型
     * @param eventId 回调事件id
     */
    void onAudioEventDetected(int type, int eventId);

    /**
     * 音频流后处理完毕的回调
     */
    void onAudioStreamProcessCompleted();
}
