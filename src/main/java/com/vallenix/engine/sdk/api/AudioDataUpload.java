/*
 * Wraps the MediaDump upload stop and start calls in the EngineCallGuard acquire/reset pair, so
 * each runs only when acquire succeeds and is skipped otherwise.
 */
package com.vallenix.engine.sdk.api;


import com.vallenix.engine.client.EngineCallGuard;
import com.vallenix.engine.sdk.impl.MediaDump;

/**
 * 音频混流推流控制器
 */
public class AudioDataUpload {

    /**
     * 暂停本地的音频上传
     */
    static public void pauseUploadData() {
        // Returns before touching MediaDump or EngineCallGuard when EngineCallGuard.acquire() is false.
        if (!EngineCallGuard.acquire()) {
            return;
        }
        try {
            MediaDump.stopUpload();
        } catch (NullPointerException e) {

        } finally {
            // Runs after either success or a caught NullPointerException, so reset is called
            // whenever acquire succeeded.
            EngineCallGuard.reset();
        }
    }

    /**
     * 上传本地的音频数据，用于之前调用了pauseUploadData后重新上传的场景
     */
    static public void startUploadData() {
        if (!EngineCallGuard.acquire()) {
            return;
        }
        try {
            MediaDump.startUpload();
        } catch (NullPointerException e) {

        } finally {
            EngineCallGuard.reset();
        }
    }
}
