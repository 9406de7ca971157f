/*
 * Receives collected live-room data as bytes, or an error code.
 */
package com.vallenix.engine.sdk.api;

/**
 * 直播间数据采集
 */

public interface CollectLiveDataCallback {

    void onCollectLiveData(byte[] data);
    void onError(int error);
}
