package com.vallenix.engine.sdk.api;

/**【接口】音频有声检测回调接口，应用调用该接口可以获得用户端声音检测情况
 */
public interface AudioVadStatusCallback {

    /**
     * 状态变化回调
     *
     * @status              检测到的状态
     */
    void onAudioVadStatusChange(int status);
}
