/*
 * Single-method listener that receives each face detection result.
 */
package com.vallenix.engine.sdk.api;

// 包含人脸检测结果的listener
public interface FaceDetectCallback
{
    public void onFaceDetectResult(FaceDetectResult result);
}
