package com.vallenix.engine.sdk.api;


import com.vallenix.engine.client.EngineCallGuard;
import com.vallenix.engine.sdk.impl.MediaDump;

/**
 * 音频混流推流控制器
 */
public class AudioDataUploader {

    /**
     * 关闭本地的音频上传
     */
    static public void disableUpload() {
        // Same effect as AudioDataUpload with the check inverted: when EngineCallGuard.acquire() is false, nothing is
        // called and the guard is not reset.
        if (EngineCallGuard.acquire()) {
            try {
                MediaDump.stopUpload();
            } catch (NullPointerException e) {
            } finally {
                EngineCallGuard.reset();
            }
        }
    }

    /**
     *  开启本地的音频上传
     */
    static public void enableUpload() {
        if (EngineCallGuard.acquire()) {
            try {
                MediaDump.startUpload();
            } catch (NullPointerException e) {

            } finally {
                EngineCallGuard.reset();
            }
        }
    }


    /**
     *  刷新直播场景下的本地音频上传状态
     */
    static public void refreshUploadDataInLiveScene() {
        // Uses an early return, but the guard is still reset only after a MediaDump call was
        // attempted.
        if (!EngineCallGuard.acquire()) {
            return;
        }
        try {
            MediaDump.refreshUploadDataInLiveScene();
        } catch (NullPointerException e) {

        } finally {
            EngineCallGuard.reset();
        }
    }
}
