package com.vallenix.engine.sdk.api;

// 人脸存在状态监听
public interface FaceCheckCallback {
    // 人脸状态发生变化时调用,faceExist为true则有人脸
    // 调用在执行主线程, 返回后处理时, 尽量不要有耗时过长的操作, 如界面操作等
    public void onFaceStateChanged(boolean faceExist);
}
