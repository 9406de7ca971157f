package com.vallenix.engine.sdk.api;

/**
 * In both sliceEnd and downloadEnd, error 0 means success and any other value means failure.
 */
public interface DownloaderCallback {
    /**
     * 下载Slice开始<br/>
     * @param id slice唯一标识符
     * @param sliceName slice个体标志符，在bundle中表示该slice
     */
    public void sliceStart(int id, String sliceName);

    /**
     * 下载Slice结束<br/>
     * @param id slice唯一标识符
     * @param error 0：成功，非0：失败
     * @param message 错误消息
     */
    public void sliceEnd(int id, String sliceName, int error, String message);

    /**
     * 下载Project开始<br/>
     * @param id project唯一标识符
     */
    public void downloadStart(int id);

    /**
     * 下载Project结束<br/>
     * @param id project唯一标识符
     * @param error 0：成功，非0：失败
     * @param message 错误消息
     */
    public void downloadEnd(int id, int error, String message);
}
