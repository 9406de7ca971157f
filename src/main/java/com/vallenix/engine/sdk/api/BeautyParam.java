package com.vallenix.engine.sdk.api;

/**
 * 美颜相关参数
 */
public class BeautyParam {
    /**
     * All degrees default to 0.0, which getBeautyParam returns when locked.
     */
    public float whitenDegree = 0.0f;  // 美白强度
    public float smoothDegree = 0.0f;  // 磨皮系数
    public float eyeDegree = 0.0f;     // 大眼强度
    public float cheekDegree = 0.0f;   // 瘦脸强度
}
