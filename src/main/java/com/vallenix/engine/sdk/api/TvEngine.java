/*
 * Exposes the TV player as static calls that all go through the same steps.
 * EngineCallGuard.acquire() runs first, then EngineManager.getInstance().getTv(), or EngineManager
 * itself for the two audio settings, then EngineCallGuard.release() in finally. Callers get a
 * plain value and never an exception, so each result must be checked against its fallback.
 */
package com.vallenix.engine.sdk.api;

import android.view.View;


import com.vallenix.engine.client.EngineCallGuard;
import com.vallenix.engine.sdk.impl.EngineManager;

/**
 * Static wrappers over the engine's TV player. A call returns a fixed fallback (-1, or false for
 * isMuteTvVideo) when EngineCallGuard.acquire() is false or when a NullPointerException is raised during the call.
 */
public class TvEngine {
    public static long getTvVideoDurationMs() {
        // Stays -1 if the player call throws, because the assignment never completes; the catch
        // then returns it.
        long value = -1;
        // This check sits outside the try, so EngineCallGuard.release() runs only for calls that
        // passed EngineCallGuard.acquire(), and then exactly once through finally.
        if (!EngineCallGuard.acquire()) {
            return value;
        }
        try {
            value = EngineManager.getInstance().getTv().getTvVideoDurationMs();
            return value;
        } catch (NullPointerException e) {
            return value;
        } finally {
            EngineCallGuard.release();
        }
    }

    public static long getTvVideoPositionMs() {
        long value = -1;
        if (!EngineCallGuard.acquire()) {
            return value;
        }
        try {
            value = EngineManager.getInstance().getTv().getTvVideoPositionMs();
            return value;
        } catch (NullPointerException e) {
            return value;
        } finally {
            EngineCallGuard.release();
        }
    }

    public static boolean isMuteTvVideo() {
        // A false result is ambiguous: a refused guard or a caught NullPointerException returns
        // false too, not only an unmuted player.
        boolean value = false;
        if (!EngineCallGuard.acquire()) {
            return value;
        }
        try {
            value = EngineManager.getInstance().getTv().isTvVideoMute();
            return value;
        } catch (NullPointerException e) {
            return value;
        } finally {
            EngineCallGuard.release();
        }
    }

    public static int muteTvVideo(boolean mute) {
        int resultCode = -1;
        if (!EngineCallGuard.acquire()) {
            return resultCode;
        }
        try {
            // The player's own result code is passed through unchanged; only the guard and
            // NullPointerException paths produce -1 here.
            resultCode = EngineManager.getInstance().getTv().muteTvVideo(mute);
            return resultCode;
        } catch (NullPointerException e) {
            return resultCode;
        } finally {
            EngineCallGuard.release();
        }
    }

    public static int prepareAsync(int[] voteRate, View display, TvPlayerConfig config) {
        int resultCode = -1;
        if (!EngineCallGuard.acquire()) {
            return resultCode;
        }
        try {
            // voteRate, display and config are forwarded as given; this wrapper checks none of
            // them for null.
            resultCode = EngineManager.getInstance().getTv().prepareAsync(voteRate, display, config);
            return resultCode;
        } catch (NullPointerException e) {
            return resultCode;
        } finally {
            EngineCallGuard.release();
        }
    }

    public static int sendUserData(byte[] data) {
        int resultCode = -1;
        if (!EngineCallGuard.acquire()) {
            return resultCode;
        }
        try {
            // data is forwarded as given, with no null or length check in this wrapper.
            resultCode = EngineManager.getInstance().getTv().sendData(data);
            return resultCode;
        } catch (NullPointerException e) {
            return resultCode;
        } finally {
            EngineCallGuard.release();
        }
    }

    public static long swichSource(int index) {
        long result = -1;
        if (!EngineCallGuard.acquire()) {
            return result;
        }
        try {
            // The cast converts the player's result to the long that swichSource returns.
            result = (long) EngineManager.getInstance().getTv().switchSource(index);
            return result;
        } catch (NullPointerException e) {
            return result;
        } finally {
            EngineCallGuard.release();
        }
    }

    public static int updateAudioManagerMode(int audioManagerMode) {
        if (!EngineCallGuard.acquire()) {
            return -1;
        }
        try {
            // Calls EngineManager directly and never calls getTv(). A return of 0 means only that
            // setModeForPlay returned without a NullPointerException, not that the mode took
            // effect.
            EngineManager.getInstance().setModeForPlay(audioManagerMode);
            return 0;
        } catch (NullPointerException e) {
            return -1;
        } finally {
            EngineCallGuard.release();
        }
    }

    public static int updateAudioManagerStreamType(int streamType) {
        if (!EngineCallGuard.acquire()) {
            return -1;
        }
        try {
            // Same rule as updateAudioManagerMode: 0 once setVolumeStreamForPlay returns, and -1
            // when the guard refuses or a NullPointerException is caught.
            EngineManager.getInstance().setVolumeStreamForPlay(streamType);
            return 0;
        } catch (NullPointerException e) {
            return -1;
        } finally {
            EngineCallGuard.release();
        }
    }
}
