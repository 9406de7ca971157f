/*
 * Single-method listener that receives the per-frame detection flags result.
 */
package com.vallenix.engine.sdk.api;

/**
 *  检测结果listener
 */
public interface FrameDetectResultListener {
    public void onFrameDetectResult(FrameDetectResult frameDetectResult);
}
