/*
 * Static facade that forwards audio and video replay control, reset, play speed, packet input,
 * voice adjustment and remote-action callback registration to the replay object from
 * EngineManager.getInstance().getReplay(). Each method wraps the call in EngineCallGuard.acquire()
 * and release(). It returns -1 at once when acquire() refuses, and in that case release() is not
 * called. The audio and video play and stop calls, and voice adjustment, come in two overloads:
 * one takes a BizInfo and one takes raw integer ids. Each overload forwards to the matching engine
 * overload.
 */
package com.vallenix.engine.sdk.api;

import android.view.View;


import com.vallenix.engine.client.EngineCallGuard;
import com.vallenix.engine.sdk.impl.EngineManager;

public class ReplayEngine {

    public static int audioStartPlay(BizInfo bizInfo) {
        if (!EngineCallGuard.acquire()) return -1;
        try {
            return EngineManager.getInstance().getReplay().audioStartPlay(bizInfo);
        } catch (NullPointerException e) {
            return -1;
        } finally {
            EngineCallGuard.release();
        }
    }

    public static int audioStartPlay(int bizId) {
        if (!EngineCallGuard.acquire()) return -1;
        try {
            return EngineManager.getInstance().getReplay().audioStartPlay(bizId);
        } catch (NullPointerException e) {
            return -1;
        } finally {
            EngineCallGuard.release();
        }
    }

    public static int audioStopPlay(BizInfo bizInfo) {
        if (!EngineCallGuard.acquire()) return -1;
        try {
            return EngineManager.getInstance().getReplay().audioStopPlay(bizInfo);
        } catch (NullPointerException e) {
            return -1;
        } finally {
            EngineCallGuard.release();
        }
    }

    public static int audioStopPlay(int bizId) {
        if (!EngineCallGuard.acquire()) return -1;
        try {
            return EngineManager.getInstance().getReplay().audioStopPlay(bizId);
        } catch (NullPointerException e) {
            return -1;
        } finally {
            EngineCallGuard.release();
        }
    }

    public static int videoStartPlay(BizInfo bizInfo, View view) {
        if (!EngineCallGuard.acquire()) return -1;
        try {
            return EngineManager.getInstance().getReplay().videoStartPlay(bizInfo, view);
        } catch (NullPointerException e) {
            return -1;
        } finally {
            EngineCallGuard.release();
        }
    }

    /**
     * The integer form takes examId as well as bizId, whereas the integer audio overloads take
     * bizId alone.
     */
    public static int videoStartPlay(int examId, int bizId, View view) {
        if (!EngineCallGuard.acquire()) return -1;
        try {
            return EngineManager.getInstance().getReplay().videoStartPlay(examId, bizId, view);
        } catch (NullPointerException e) {
            return -1;
        } finally {
            EngineCallGuard.release();
        }
    }

    public static int videoStopPlay(BizInfo bizInfo) {
        if (!EngineCallGuard.acquire()) return -1;
        try {
            return EngineManager.getInstance().getReplay().videoStopPlay(bizInfo);
        } catch (NullPointerException e) {
            return -1;
        } finally {
            EngineCallGuard.release();
        }
    }

    public static int videoStopPlay(int examId, int bizId) {
        if (!EngineCallGuard.acquire()) return -1;
        try {
            return EngineManager.getInstance().getReplay().videoStopPlay(examId, bizId);
        } catch (NullPointerException e) {
            return -1;
        } finally {
            EngineCallGuard.release();
        }
    }

    /**
     * requestReset and confirmReset are separate forwards; this class does not check that
     * requestReset came before confirmReset.
     */
    public static int requestReset() {
        if (!EngineCallGuard.acquire()) return -1;
        try {
            return EngineManager.getInstance().getReplay().requestReset();
        } catch (NullPointerException e) {
            return -1;
        } finally {
            EngineCallGuard.release();
        }
    }

    public static int confirmReset() {
        if (!EngineCallGuard.acquire()) return -1;
        try {
            return EngineManager.getInstance().getReplay().confirmReset();
        } catch (NullPointerException e) {
            return -1;
        } finally {
            EngineCallGuard.release();
        }
    }

    public static int play() {
        if (!EngineCallGuard.acquire()) return -1;
        try {
            return EngineManager.getInstance().getReplay().play();
        } catch (NullPointerException e) {
            return -1;
        } finally {
            EngineCallGuard.release();
        }
    }

    public static int pause() {
        if (!EngineCallGuard.acquire()) return -1;
        try {
            return EngineManager.getInstance().getReplay().pause();
        } catch (NullPointerException e) {
            return -1;
        } finally {
            EngineCallGuard.release();
        }
    }

    /**
     * speed is forwarded unchecked, so zero or negative values reach the engine.
     */
    public static int setPlaySpeed(float speed) {
        if (!EngineCallGuard.acquire()) return -1;
        try {
            return EngineManager.getInstance().getReplay().setPlaySpeed(speed);
        } catch (NullPointerException e) {
            return -1;
        } finally {
            EngineCallGuard.release();
        }
    }

    /**
     * The packet array reference and the comp and aes flags pass straight to the engine; this
     * class does not inspect the bytes.
     */
    public static int receivePacket(byte[] packet, boolean comp, boolean aes) {
        if (!EngineCallGuard.acquire()) return -1;
        try {
            return EngineManager.getInstance().getReplay().receivePacket(packet, comp, aes);
        } catch (NullPointerException e) {
            return -1;
        } finally {
            EngineCallGuard.release();
        }
    }

    /**
     * The stream info bytes are handed over unchanged, and a null array is forwarded as null.
     */
    public static int setStreamInfo(byte[] packet) {
        if (!EngineCallGuard.acquire()) return -1;
        try {
            return EngineManager.getInstance().getReplay().setStreamInfo(packet);
        } catch (NullPointerException e) {
            return -1;
        } finally {
            EngineCallGuard.release();
        }
    }

    public static int setReplayVoiceAdjustParameters(BizInfo bizInfo, int voiceLevel) {
        if (!EngineCallGuard.acquire()) return -1;
        try {
            return EngineManager.getInstance().getReplay().setReplayVoiceAdjustParameters(bizInfo, voiceLevel);
        } catch (NullPointerException e) {
            return -1;
        } finally {
            EngineCallGuard.release();
        }
    }

    public static int setReplayVoiceAdjustParameters(int bizId, int voiceLevel) {
        if (!EngineCallGuard.acquire()) return -1;
        try {
            return EngineManager.getInstance().getReplay().setReplayVoiceAdjustParameters(bizId, voiceLevel);
        } catch (NullPointerException e) {
            return -1;
        } finally {
            EngineCallGuard.release();
        }
    }

    /**
     * Registration pairs a callback with startTime; the matching unregister below takes startTime
     * alone and no callback.
     */
    public static int registerRemoteActionCallback(long startTime, ActionStatusCallback cb) {
        if (!EngineCallGuard.acquire()) return -1;
        try {
            return EngineManager.getInstance().getReplay().registerRemoteActionCallback(startTime, cb);
        } catch (NullPointerException e) {
            return -1;
        } finally {
            EngineCallGuard.release();
        }
    }

    public static int unregisterRemoteActionCallback(long startTime) {
        if (!EngineCallGuard.acquire()) return -1;
        try {
            return EngineManager.getInstance().getReplay().unregisterRemoteActionCallback(startTime);
        } catch (NullPointerException e) {
            return -1;
        } finally {
            EngineCallGuard.release();
        }
    }
}
