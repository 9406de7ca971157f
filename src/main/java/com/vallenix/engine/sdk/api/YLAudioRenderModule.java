/*
 * Static entry points for pull-mode audio playback: init registers a callback that the engine's
 * audio render module calls in a loop for playback data, then start and stop control playback and
 * release frees the device. Each call is wrapped in an EngineCallGuard acquire/endCall pair and
 * forwards to EngineManager's audio render module. A refused guard or any caught Exception yields
 * -1 after logging the exception, and release simply returns in those cases.
 */
package com.vallenix.engine.sdk.api;


import com.vallenix.engine.client.EngineCallGuard;
import com.vallenix.engine.common.Logger;
import com.vallenix.engine.sdk.impl.EngineManager;

/**
 * 音频播放模块（拉流方式）
 * 在播放音频的过程中，SDK内核会循环执行调用回调 @see YLAudioRenderModuleCallback
 */
public class YLAudioRenderModule {


    /**
     * 初始化音频播放设备
     *
     * @参数 sampleRate                    采样率
     * @参数 nChannels                     音频通道数，1表示单声道，2表示立体声
     * @参数 audioFormat                   数据格式 0表示PCM_I16
     * @参数 audioRenderModuleCallback     播放回调
     * @返回 失败时返回-1
     * @说明 SDK内部会循环调用回调 @see YLAudioRenderModuleCallback
     */
    public static int init(int sampleRate,
                           int nChannels, int audioFormat,
                           YLAudioRenderModuleCallback audioRenderModuleCallback) {
        // endCall in finally runs only after EngineCallGuard.acquire() returned true, on success, error or exception
        // alike; a false result returns -1 without touching the engine.
        if (EngineCallGuard.acquire()) {
            try {
                // Whatever initPullMode returns is passed through unchanged; after a successful
                // init the registered callback, not the caller, supplies the playback data.
                return EngineManager.getInstance().getAudioRenderModule().initPullMode(sampleRate, nChannels,
                        audioFormat, audioRenderModuleCallback);
            } catch (Exception e) {
                Logger.e("YLAudioRenderModule", "init Exception: " + e);
                return -1;
            } finally {
                EngineCallGuard.endCall();
            }
        }
        return -1;
    }

    /**
     * 开始播放音频
     */
    public static int start() {
        if (EngineCallGuard.acquire()) {
            try {
                // Uses the same EngineManager.getInstance().getAudioRenderModule() accessor as
                // YLAudioRenderModulePushMode, so start and stop here reach the same object the
                // push-mode class drives.
                return EngineManager.getInstance().getAudioRenderModule().start();
            } catch (Exception e) {
                Logger.e("YLAudioRenderModule", "start Exception: " + e);
                return -1;
            } finally {
                EngineCallGuard.endCall();
            }
        }
        return -1;
    }

    /**
     * 停止播放音频
     */
    public static int stop() {
        if (EngineCallGuard.acquire()) {
            try {
                return EngineManager.getInstance().getAudioRenderModule().stop();
            } catch (Exception e) {
                Logger.e("YLAudioRenderModule", "stop Exception: " + e);
                return -1;
            } finally {
                EngineCallGuard.endCall();
            }
        }
        return -1;
    }

    /**
     * 释放音频播放设备 如果再次使用，请重新init
     */
    public static void release() {
        if (EngineCallGuard.acquire()) {
            try {
                // release returns nothing, so a refused guard is silently ignored and an exception
                // is only logged; callers cannot tell whether the device was freed and must init
                // again before the next start.
                EngineManager.getInstance().getAudioRenderModule().release();
            } catch (Exception e) {
                Logger.e("YLAudioRenderModule", "release Exception: " + e);
            } finally {
                EngineCallGuard.endCall();
            }
        }
    }
}
