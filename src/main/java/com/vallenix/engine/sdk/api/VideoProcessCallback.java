package com.vallenix.engine.sdk.api;

/**
 * 视频处理任务回调
 */
public interface VideoProcessCallback {

    /**
     * 开始任务
     */
    void OnStart();

    /**
     * 任务结束
     */
    void OnEnd(int errorCode);

    /**
     * 任务进度
     */
    void OnProgress(float precent);

    /**
     * 任务取消
     */
    void OnCancel();
}
