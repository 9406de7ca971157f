/*
 * Receives camera events for YLCameraModule.openCamera: captured picture bytes, completed camera
 * switches, the preview view once it is ready, and errors, with numeric error codes declared
 * alongside.
 */
package com.vallenix.engine.sdk.api;

import android.view.View;

import java.nio.ByteBuffer;

public interface YLCameraModuleCallback {
    int YLCameraSwitchFailure = 201;
    int YLCameraOpenFailure = 101;
    int YLCameraPictureSizeError = 301;

    /**
     * 拍照时的回调
     */
    void onPictureData(ByteBuffer pictureData);

    /**
     * 对应YLCameraType
     */
    void onCameraSwitchDone(YLCameraModule.YLCameraType cameraType);

    /**
     * 视图就绪时回调 设置预览
     */
    void onRenderViewReady(View renderView);

    /**
     * 错误回调
     */
    void onError(int errorCode);
}
