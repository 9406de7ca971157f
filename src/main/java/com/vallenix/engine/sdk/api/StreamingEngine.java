/*
 * Static facade over EngineManager.getInstance().getStreaming(). Each call is forwarded inside an
 * EngineCallGuard acquire/release bracket: prepareAsync with string params and a video view,
 * start, pause, user and radio data sends, and mute control. A refused guard or a caught
 * NullPointerException gives -1, or false for isMute. Other exceptions propagate after release.
 */
package com.vallenix.engine.sdk.api;

import android.view.View;


import com.vallenix.engine.client.EngineCallGuard;
import com.vallenix.engine.sdk.impl.EngineManager;

public class StreamingEngine {

    /**
     * The params array and videoView go to the engine as is, with no length or null checks here.
     */
    public static int prepareAsync(String[] params, View videoView) {
        if (!EngineCallGuard.acquire()) return -1;
        try {
            return EngineManager.getInstance().getStreaming().prepareAsync(params, videoView);
        } catch (NullPointerException e) {
            return -1;
        } finally {
            EngineCallGuard.release();
        }
    }

    public static int start() {
        if (!EngineCallGuard.acquire()) return -1;
        try {
            return EngineManager.getInstance().getStreaming().start();
        } catch (NullPointerException e) {
            return -1;
        } finally {
            EngineCallGuard.release();
        }
    }

    public static int pause() {
        if (!EngineCallGuard.acquire()) return -1;
        try {
            return EngineManager.getInstance().getStreaming().pause();
        } catch (NullPointerException e) {
            return -1;
        } finally {
            EngineCallGuard.release();
        }
    }

    /**
     * The byte array is forwarded unchanged; an empty or null array reaches the engine as given.
     */
    public static int sendUserData(byte[] userData) {
        if (!EngineCallGuard.acquire()) return -1;
        try {
            return EngineManager.getInstance().getStreaming().sendUserData(userData);
        } catch (NullPointerException e) {
            return -1;
        } finally {
            EngineCallGuard.release();
        }
    }

    public static int sendRadioData(byte[] userData) {
        if (!EngineCallGuard.acquire()) return -1;
        try {
            return EngineManager.getInstance().getStreaming().sendRadioData(userData);
        } catch (NullPointerException e) {
            return -1;
        } finally {
            EngineCallGuard.release();
        }
    }

    public static int mute(boolean mute) {
        if (!EngineCallGuard.acquire()) return -1;
        try {
            return EngineManager.getInstance().getStreaming().mute(mute);
        } catch (NullPointerException e) {
            return -1;
        } finally {
            EngineCallGuard.release();
        }
    }

    /**
     * false is both the not-muted answer and the failure value, so a refused guard or a missing
     * streaming engine reads as unmuted.
     */
    public static boolean isMute() {
        if (!EngineCallGuard.acquire()) return false;
        try {
            return EngineManager.getInstance().getStreaming().isMute();
        } catch (NullPointerException e) {
            return false;
        } finally {
            EngineCallGuard.release();
        }
    }
}
