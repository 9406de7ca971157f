/*
 * Static facade over the engine's player. Callback registration goes to EngineManager itself,
 * while preparation, playback control, bell sounds and teardown go to the object from getPlayer().
 * Every method brackets one delegation with EngineCallGuard.acquire() and release(). The
 * prepareAsync variants first push a target audio render sample rate and a faster-mode flag to the
 * player, then start preparation; the shorter variants fix these at -1 and false. Playback methods
 * address a player by the int id the caller supplies, and all but the registration methods turn a
 * NullPointerException into -1.
 */
package com.vallenix.engine.sdk.api;

import android.view.View;

import com.vallenix.engine.client.EngineCallGuard;
import com.vallenix.engine.sdk.impl.EngineManager;

/**
 * Static wrappers around the engine player. Each takes the engine's read lock (EngineCallGuard), delegates, and releases
 * EngineCallGuard in finally. Failure is reported as -1.
 */
public class MediaPlayerEngine {

    public static int registerCallback(MediaPlayerCallback mediaPlayerCallback) {
        // An early -1 here skips EngineCallGuard.release(). Release happens only after the
        // lock is taken.
        if (!EngineCallGuard.acquire()) {
            return -1;
        }
        try {
            // There is no catch here, so an exception from registerPlayerCallback, including a
            // NullPointerException, reaches the caller. The finally block still releases the guard
            // first.
            return EngineManager.getInstance().registerPlayerCallback(mediaPlayerCallback);
        } finally {
            EngineCallGuard.release();
        }
    }

    public static int registerCallbackToList(MediaPlayerCallback mediaPlayerCallback) {
        if (!EngineCallGuard.acquire()) {
            return -1;
        }
        try {
            // Delegates to the list-based registration; the matching removal is
            // unregisterCallbackFromList, which also has no catch.
            return EngineManager.getInstance().registerPlayerCallbackToList(mediaPlayerCallback);
        } finally {
            EngineCallGuard.release();
        }
    }

    public static int unregisterCallbackFromList(MediaPlayerCallback mediaPlayerCallback) {
        if (!EngineCallGuard.acquire()) {
            return -1;
        }
        try {
            return EngineManager.getInstance().unregisterPlayerCallbackFromList(mediaPlayerCallback);
        } finally {
            EngineCallGuard.release();
        }
    }

    public static int registerCallback(MediaPlayerCallback mediaPlayerCallback, MediaPlayerFirstFrameCallback mediaPlayerFirstFrameCallback) {
        if (!EngineCallGuard.acquire()) {
            return -1;
        }
        try {
            // Registers the first-frame callback together with the main one in a single call,
            // under one guard hold.
            return EngineManager.getInstance().registerPlayerCallback(mediaPlayerCallback, mediaPlayerFirstFrameCallback);
        } finally {
            EngineCallGuard.release();
        }
    }

    public static int prepareAsync(String uri, View videoSurfaceView, boolean repeat, boolean isVideoShowInit,
                                   VideoTrackInfo videoTrackInfo) {
        if (!EngineCallGuard.acquire()) {
            return -1;
        }
        try {
            // Each line fetches getPlayer() again. If the first fetch yields null, the
            // NullPointerException hits before anything is set, and the method returns -1 without
            // preparing.
            EngineManager.getInstance().getPlayer().setTargetAudioRenderSampleRate(-1L);
            // Faster mode is forced off here; callers who want it on use the variant that takes
            // enableFaster.
            EngineManager.getInstance().getPlayer().setFasterMode(false);
            // Called last, after both settings, and its result is passed straight back.
            return EngineManager.getInstance().getPlayer().prepareAsync(uri, videoSurfaceView, repeat, isVideoShowInit, videoTrackInfo);
        } catch (NullPointerException e) {
            return -1;
        } finally {
            EngineCallGuard.release();
        }
    }

    public static int prepareAsync(String uri, String headers[], String accessToken, View videoSurfaceView,
                                   VideoTrackInfo videoTrackInfo) {
        if (!EngineCallGuard.acquire()) {
            return -1;
        }
        try {
            // Same settings as the surface-only variant: rate -1 and faster mode off. The prepare
            // call then also forwards the headers array and access token unchanged.
            EngineManager.getInstance().getPlayer().setTargetAudioRenderSampleRate(-1L);
            EngineManager.getInstance().getPlayer().setFasterMode(false);
            return EngineManager.getInstance()
                .getPlayer()
                .prepareAsync(uri, headers, accessToken, videoSurfaceView, videoTrackInfo);
        } catch (NullPointerException e) {
            return -1;
        } finally {
            EngineCallGuard.release();
        }
    }

    public static int prepareAsync(String uri, View videoSurfaceView, long targetAudioRenderSampleRate,
                                   boolean repeat, boolean isVideoShowInit, boolean enableFaster,
                                   VideoTrackInfo videoTrackInfo) {
        if (!EngineCallGuard.acquire()) {
            return -1;
        }
        try {
            // The caller's sample rate and faster-mode flag are applied as given, with no range
            // check here, before preparing.
            EngineManager.getInstance().getPlayer().setTargetAudioRenderSampleRate(targetAudioRenderSampleRate);
            EngineManager.getInstance().getPlayer().setFasterMode(enableFaster);
            return EngineManager.getInstance().getPlayer().prepareAsync(uri, videoSurfaceView, repeat, isVideoShowInit, videoTrackInfo);
        } catch (NullPointerException e) {
            return -1;
        } finally {
            EngineCallGuard.release();
        }
    }

    public static int prepareAsync(String uri, String headers[], String accessToken, View videoSurfaceView,
            long targetAudioRenderSampleRate, boolean enableFaster, VideoTrackInfo videoTrackInfo) {
        if (!EngineCallGuard.acquire()) {
            return -1;
        }
        try {
            // This header-and-token variant uses caller-chosen settings. Unlike the surface-only
            // variants, it forwards no repeat or initial-show flag.
            EngineManager.getInstance().getPlayer().setTargetAudioRenderSampleRate(targetAudioRenderSampleRate);
            EngineManager.getInstance().getPlayer().setFasterMode(enableFaster);
            return EngineManager.getInstance()
                .getPlayer()
                .prepareAsync(uri, headers, accessToken, videoSurfaceView, videoTrackInfo);
        } catch (NullPointerException e) {
            return -1;
        } finally {
            EngineCallGuard.release();
        }
    }

    public static long getPosition(int id) {
        if (!EngineCallGuard.acquire()) {
            // The int literal -1 widens to a long, so a refused guard yields -1L; getDuration uses
            // the same value.
            return -1;
        }
        try {
            return EngineManager.getInstance().getPlayer().getPosition(id);
        } catch (NullPointerException e) {
            return -1;
        } finally {
            EngineCallGuard.release();
        }
    }

    public static long getDuration(int id) {
        if (!EngineCallGuard.acquire()) {
            return -1;
        }
        try {
            return EngineManager.getInstance().getPlayer().getDuration(id);
        } catch (NullPointerException e) {
            return -1;
        } finally {
            EngineCallGuard.release();
        }
    }

    public static int start(int id) {
        if (!EngineCallGuard.acquire()) {
            return -1;
        }
        try {
            // Start, pause and the other id-based calls forward the id without checking here that
            // prepareAsync produced it.
            return EngineManager.getInstance().getPlayer().start(id);
        } catch (NullPointerException e) {
            return -1;
        } finally {
            EngineCallGuard.release();
        }
    }

    public static int pause(int id) {
        if (!EngineCallGuard.acquire()) {
            return -1;
        }
        try {
            return EngineManager.getInstance().getPlayer().pause(id);
        } catch (NullPointerException e) {
            return -1;
        } finally {
            EngineCallGuard.release();
        }
    }

    public static int seekTo(int id, long timeInMs, int mode) {
        if (!EngineCallGuard.acquire()) {
            return -1;
        }
        try {
            // timeInMs and mode are passed through with no check here.
            return EngineManager.getInstance().getPlayer().seekTo(id, timeInMs, mode);
        } catch (NullPointerException e) {
            return -1;
        } finally {
            EngineCallGuard.release();
        }
    }

    public static int setSpeed(int id, double speed) {
        if (!EngineCallGuard.acquire()) {
            return -1;
        }
        try {
            // speed is passed as a double with no bounds check here, so a zero or negative value
            // reaches the player as given.
            return EngineManager.getInstance().getPlayer().setSpeed(id, speed);
        } catch (NullPointerException e) {
            return -1;
        } finally {
            EngineCallGuard.release();
        }
    }

    public static int setLooping(int id, boolean looping) {
        if (!EngineCallGuard.acquire()) {
            return -1;
        }
        try {
            return EngineManager.getInstance().getPlayer().setLooping(id, looping);
        } catch (NullPointerException e) {
            return -1;
        } finally {
            EngineCallGuard.release();
        }
    }

    public static int setVolume(int id, double leftVolume, double rightVolume) {
        if (!EngineCallGuard.acquire()) {
            return -1;
        }
        try {
            // Left and right volumes are forwarded separately, unchecked.
            return EngineManager.getInstance().getPlayer().setVolume(id, leftVolume, rightVolume);
        } catch (NullPointerException e) {
            return -1;
        } finally {
            EngineCallGuard.release();
        }
    }

    public static int destroy(int id) {
        if (!EngineCallGuard.acquire()) {
            return -1;
        }
        try {
            // Passes the id to the player's destroy; nothing here tracks which ids were destroyed.
            return EngineManager.getInstance().getPlayer().destroy(id);
        } catch (NullPointerException e) {
            return -1;
        } finally {
            EngineCallGuard.release();
        }
    }

    public static int ringBell(String bellPath, double volume, double volumeScale) {
        if (!EngineCallGuard.acquire()) {
            return -1;
        }
        try {
            return EngineManager.getInstance().getPlayer().ringBell(bellPath, volume, volumeScale);
        } catch (NullPointerException e) {
            return -1;
        } finally {
            EngineCallGuard.release();
        }
    }

    public static int ringBell(String bellPath, double volume) {
        // Defaults volumeScale to 1.0 and goes through the three-argument version, so the guard is
        // acquired there, once, not here.
        return ringBell(bellPath, volume, 1.0);
    }

    public static int destroyBell(int id) {
        if (!EngineCallGuard.acquire()) {
            return -1;
        }
        try {
            // The player method is named destoryBell, and this call must keep that exact name.
            return EngineManager.getInstance().getPlayer().destoryBell(id);
        } catch (NullPointerException e) {
            return -1;
        } finally {
            EngineCallGuard.release();
        }
    }

}
