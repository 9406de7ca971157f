/*
 * Static entry points for push-mode audio playback, where the caller writes PCM data itself
 * instead of being polled. init configures the engine's audio render module through initPushMode.
 * Between init and release the caller can start and stop playback, read the free buffer space with
 * getSpaceCanPushInBytes, push chunks with pushAudioData and discard queued data with
 * clearPushedAudioData. Every method goes through EngineCallGuard and the same audio render module
 * accessor that YLAudioRenderModule uses, and it maps a refused guard or a caught Exception to -1,
 * except release, which returns nothing.
 */
package com.vallenix.engine.sdk.api;


import com.vallenix.engine.client.EngineCallGuard;
import com.vallenix.engine.common.Logger;
import com.vallenix.engine.sdk.impl.EngineManager;

import java.nio.ByteBuffer;

/**
 * 音频播放引擎（推流模式）
 * 可以在init和release之间，写入动态的音频数据
 */


public class YLAudioRenderModulePushMode {

    /**
     * 初始化
     *
     * @参数 sampleRate                    采样率
     * @参数 nChannels                     音频通道数，1表示单声道，2表示立体声
     * @参数 audioFormat                   数据格式 0表示PCM_I16
     * @返回 失败时返回-1
     */
    public static int init(int sampleRate, int nChannels, int audioFormat) {
        // Same pattern as YLAudioRenderModule: endCall runs in finally only after EngineCallGuard.acquire() returned
        // true; otherwise -1 without an engine call.
        if (EngineCallGuard.acquire()) {
            try {
                // Unlike pull mode, no callback is registered, so playback data arrives only
                // through pushAudioData.
                return EngineManager.getInstance().getAudioRenderModule().initPushMode(sampleRate,
                        nChannels, audioFormat);
            } catch (Exception e) {
                Logger.e("YLAudioRenderModulePushMode", "init Exception: " + e);
                return -1;
            } finally {
                EngineCallGuard.endCall();
            }
        }
        return -1;
    }


    /**
     * 释放资源
     */
    public static void release() {
        if (EngineCallGuard.acquire()) {
            try {
                // Calls the same render module's release() as YLAudioRenderModule.release(), and a
                // refused guard or exception leaves the caller unaware of the outcome.
                EngineManager.getInstance().getAudioRenderModule().release();
            } catch (Exception e) {
                Logger.e("YLAudioRenderModulePushMode", "release Exception: " + e);
            } finally {
                EngineCallGuard.endCall();
            }
        }
    }


    /**
     * 开始播放音频
     */
    public static int start() {
        if (EngineCallGuard.acquire()) {
            try {
                return EngineManager.getInstance().getAudioRenderModule().start();
            } catch (Exception e) {
                Logger.e("YLAudioRenderModulePushMode", "start Exception: " + e);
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
                Logger.e("YLAudioRenderModulePushMode", "stop Exception: " + e);
                return -1;
            } finally {
                EngineCallGuard.endCall();
            }
        }
        return -1;
    }


    /**
     * 返回当前可以写入的空间，以字节为单位
     */
    public static int getSpaceCanPushInBytes() {
        if (EngineCallGuard.acquire()) {
            try {
                // A negative result is the failure code rather than a size, so a caller comparing
                // it against a chunk length must check for -1 before deciding how much to push.
                return EngineManager.getInstance().getAudioRenderModule().getSpaceCanPushInBytes();
            } catch (Exception e) {
                Logger.e("YLAudioRenderModulePushMode", "getSpaceCanPushInBytes Exception: " + e);
                return -1;
            } finally {
                EngineCallGuard.endCall();
            }
        }

        return -1;

    }

    /**
     * 清空已经推送的音频数据
     */
    public static int clearPushedAudioData() {
        if (EngineCallGuard.acquire()) {
            try {
                // Discards data already pushed; the engine's return value is passed through
                // unchanged.
                return EngineManager.getInstance().getAudioRenderModule().clearPushedAudioData();
            } catch (Exception e) {
                Logger.e("YLAudioRenderModulePushMode", "clearPushedAudioData Exception: " + e);
                return -1;
            } finally {
                EngineCallGuard.endCall();
            }
        }

        return -1;
    }


    /**
     * 推送一段音频数据
     *
     * @参数 audioBuffer 音频数据buffer
     * @参数 lengthInBytes 音频数据长度
     * @返回 失败时返回-1
     */
    public static int pushAudioData(ByteBuffer audioBuffer, int lengthInBytes) {
        if (EngineCallGuard.acquire()) {
            try {
                // With format 0 (PCM_I16) each sample takes 2 bytes, so 10 ms at 48000 Hz stereo
                // is 480 frames × 2 channels × 2 bytes = 1920 bytes for lengthInBytes.
                return EngineManager.getInstance().getAudioRenderModule().pushAudioData(audioBuffer, lengthInBytes);
            } catch (Exception e) {
                Logger.e("YLAudioRenderModulePushMode", "pushAudioData Exception: " + e);
                return -1;
            } finally {
                EngineCallGuard.endCall();
            }
        }
        return -1;
    }


}
