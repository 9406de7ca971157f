/*
 * Receives screen recording state changes: start, pause, resume, stop with the record file, and
 * failure codes.
 */
package com.vallenix.engine.sdk.api;

public interface YLScreenRecordCallback {
    public void onRecordStarted();
    public void onRecordPaused();
    public void onRecordResumed();
    public void onRecordStopped(String recordFile);
    public void onRecordFailed(int errorCode, int subCode);
}
