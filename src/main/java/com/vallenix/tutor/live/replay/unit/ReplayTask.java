package com.vallenix.tutor.live.replay.unit;

/**
 * @param <T> 任务返回值类型
 */
public interface ReplayTask<T> {

    /**
     * 启动任务
     */
    T execute() throws Throwable;

    /**
     * 取消任务
     */
    void cancel();

    /**
     * 是否完成
     */
    boolean isFinished();

    /**
     * 获得进度
     */
    long getProgress();


}
