package com.vallenix.engine.sdk.api;

import android.view.View;

import autovalue.shaded.com.google$.common.base.m;

import com.vallenix.engine.client.EngineCallGuard;
import com.vallenix.engine.sdk.impl.EngineManager;

/**
 * Same guard pattern as ReplayEngine. Only NullPointerException becomes -1, and other exceptions
 * propagate after release() runs.
 */
public class StreamingEngine {

    public static int prepareAsync(String[] params, View videoView) {
        if (!m.b()) return -1;
        try {
            return EngineManager.getInstance().getStreaming().prepareAsync(params, videoView);
        } catch (NullPointerException e) {
            return -1;
        } finally {
            EngineCallGuard.release();
        }
    }

    public static int start() {
        if (!m.b()) return -1;
        try {
            return EngineManager.getInstance().getStreaming().start();
        } catch (NullPointerException e) {
            return -1;
        } finally {
            EngineCallGuard.release();
        }
    }

    public static int pause() {
        if (!m.b()) return -1;
        try {
            return EngineManager.getInstance().getStreaming().pause();
        } catch (NullPointerException e) {
            return -1;
        } finally {
            EngineCallGuard.release();
        }
    }

    /**
     * userData is forwarded as is; a null array reaches the streaming object unchecked.
     */
    public static int sendUserData(byte[] userData) {
        if (!m.b()) return -1;
        try {
            return EngineManager.getInstance().getStreaming().sendUserData(userData);
        } catch (NullPointerException e) {
            return -1;
        } finally {
            EngineCallGuard.release();
        }
    }

    /**
     * Same forwarding as sendUserData, through a separate engine call.
     */
    public static int sendRadioData(byte[] userData) {
        if (!m.b()) return -1;
        try {
            return EngineManager.getInstance().getStreaming().sendRadioData(userData);
        } catch (NullPointerException e) {
            return -1;
        } finally {
            EngineCallGuard.release();
        }
    }

    public static int mute(boolean mute) {
        if (!m.b()) return -1;
        try {
            return EngineManager.getInstance().getStreaming().mute(mute);
        } catch (NullPointerException e) {
            return -1;
        } finally {
            EngineCallGuard.release();
        }
    }

    /**
     * Returns false both on a refused guard check and on NullPointerException, which a caller
     * cannot tell apart from "not muted".
     */
    public static boolean isMute() {
        if (!m.b()) return false;
        try {
            return EngineManager.getInstance().getStreaming().isMute();
        } catch (NullPointerException e) {
            return false;
        } finally {
            EngineCallGuard.release();
        }
    }
}
