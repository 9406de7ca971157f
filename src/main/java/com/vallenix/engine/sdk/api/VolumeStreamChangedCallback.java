package com.vallenix.engine.sdk.api;

/**
 * Delivers only the new stream type; the previous type is not passed.
 */
public interface VolumeStreamChangedCallback {
    /**
     * 音量流改变时，触发该回调
     *
     * @参数 type  新流类型
     */
    void audioStreamTypeChanged(int type);
}
