package com.vallenix.engine.sdk.api;

/**
 * FrameDetector的配置
 */
public class FrameDetectorConfig {
    /**
     * 检测精度
     * 0：不检测
     * 1：每秒检测1次
     */
    private int accuracy;

    /**
     * 检测周期向上取整，单位：ms
     */
    private int detectIntervalMs;
}
