package com.vallenix.engine.sdk.api;

/**
 * All seven methods are abstract with no default bodies, so implementers must supply each one.
 */
public interface StreamingEngineCallback {

    /**
     * onFrameReceived the first frame is received, includes video or audio
     */
    void onFrameReceived();


    /**
     * onBufferingBegin the video buffering begin
     */
    void onBufferingBegin();

    /**
     * onBufferingEnd the video buffering end
     */
    void onBufferingEnd();

    /**
     * onEnterRoom the return of join room when first enter
     */
    void onEnterRoom(int errcode, int connid);

    /**
     * onUserData the how room user define send the data
     */
    void onUserData(byte[] userData);

    void onRadioMessage(byte[] radioData);

    void onError(int errorCode, int errno);
}
