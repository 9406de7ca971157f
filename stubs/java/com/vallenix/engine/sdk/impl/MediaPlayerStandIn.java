// Stand-in for the native engine's media player (libengine_jni.so is not rebuilt): plays files and
// urls with Android's own MediaPlayer, one per id, and reports to the registered callbacks. Bells
// are one-shot players whose end is reported as onBellEnd.
package com.vallenix.engine.sdk.impl;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.view.View;

import com.vallenix.engine.sdk.api.MediaPlayerCallback;
import com.vallenix.engine.sdk.api.MediaPlayerFirstFrameCallback;
import com.vallenix.engine.sdk.api.VideoTrackInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each open builds a new android.media.MediaPlayer under the next id, counting from 1, and
 * prepares it asynchronously. Every call that takes an id looks the player up and returns -1 for
 * an id that is unknown or already destroyed. Events go to the callback list and to the single
 * callback set by registerPlayerCallback; listeners() puts that one first and never adds it twice.
 * Nothing reads the first-frame callback, the sample rate, faster mode, the view or the
 * video-track arguments. A source that fails to open frees its id, reports onOpenFileFailed and
 * returns -1. Headers of the form "Name: value", plus a token sent as Authorization, go through
 * the app context.
 */
public final class MediaPlayerStandIn {

    private final Map<Integer, MediaPlayer> players = new HashMap<>();
    private final List<MediaPlayerCallback> callbacks = new ArrayList<>();
    private MediaPlayerCallback callback;
    private int nextId = 1;
    private long targetAudioRenderSampleRate = -1L;
    private boolean fasterMode = false;

    public synchronized int registerPlayerCallback(MediaPlayerCallback cb) {
        callback = cb;
        return 0;
    }

    public synchronized int registerPlayerCallback(MediaPlayerCallback cb, MediaPlayerFirstFrameCallback firstFrame) {
        callback = cb;
        return 0;
    }

    public synchronized int registerPlayerCallbackToList(MediaPlayerCallback cb) {
        if (!callbacks.contains(cb)) {
            callbacks.add(cb);
        }
        return 0;
    }

    public synchronized int unregisterPlayerCallbackFromList(MediaPlayerCallback cb) {
        callbacks.remove(cb);
        return 0;
    }

    public void setTargetAudioRenderSampleRate(long rate) {
        targetAudioRenderSampleRate = rate;
    }

    public void setFasterMode(boolean faster) {
        fasterMode = faster;
    }

    public int prepareAsync(String uri, View videoSurfaceView, boolean repeat, boolean isVideoShowInit,
                            VideoTrackInfo videoTrackInfo) {
        return open(uri, null, repeat, false);
    }

    public int prepareAsync(String uri, String[] headers, String accessToken, View videoSurfaceView,
                            VideoTrackInfo videoTrackInfo) {
        Map<String, String> h = new HashMap<>();
        if (headers != null) {
            for (String header : headers) {
                int colon = header == null ? -1 : header.indexOf(':');
                if (colon > 0) {
                    h.put(header.substring(0, colon).trim(), header.substring(colon + 1).trim());
                }
            }
        }
        if (accessToken != null && !accessToken.isEmpty()) {
            h.put("Authorization", accessToken);
        }
        return open(uri, h, false, false);
    }

    public long getPosition(int id) {
        MediaPlayer p = player(id);
        return p == null ? -1 : p.getCurrentPosition();
    }

    public long getDuration(int id) {
        MediaPlayer p = player(id);
        return p == null ? -1 : p.getDuration();
    }

    public int start(int id) {
        MediaPlayer p = player(id);
        if (p == null) return -1;
        p.start();
        return 0;
    }

    public int pause(int id) {
        MediaPlayer p = player(id);
        if (p == null) return -1;
        p.pause();
        return 0;
    }

    public int seekTo(int id, long timeInMs, int mode) {
        MediaPlayer p = player(id);
        if (p == null) return -1;
        p.seekTo((int) timeInMs);
        return 0;
    }

    public int setSpeed(int id, double speed) {
        MediaPlayer p = player(id);
        if (p == null) return -1;
        p.setPlaybackParams(new PlaybackParams().setSpeed((float) speed));
        return 0;
    }

    public int setLooping(int id, boolean looping) {
        MediaPlayer p = player(id);
        if (p == null) return -1;
        p.setLooping(looping);
        return 0;
    }

    public int setVolume(int id, double leftVolume, double rightVolume) {
        MediaPlayer p = player(id);
        if (p == null) return -1;
        p.setVolume((float) leftVolume, (float) rightVolume);
        return 0;
    }

    public int destroy(int id) {
        MediaPlayer p;
        synchronized (this) {
            p = players.remove(id);
        }
        if (p == null) return -1;
        p.release();
        return 0;
    }

    /** Plays the bell file once; returns its id, or -1 when it can't be opened. */
    public int ringBell(String bellPath, double volume, double volumeScale) {
        int id = open(bellPath, null, false, true);
        MediaPlayer p = player(id);
        if (p != null) {
            float v = (float) (volume * volumeScale);
            p.setVolume(v, v);
        }
        return id;
    }

    public int destoryBell(int id) {
        return destroy(id);
    }

    private synchronized MediaPlayer player(int id) {
        return players.get(id);
    }

    private synchronized List<MediaPlayerCallback> listeners() {
        List<MediaPlayerCallback> out = new ArrayList<>(callbacks);
        if (callback != null && !out.contains(callback)) {
            out.add(0, callback);
        }
        return out;
    }

    private int open(String uri, Map<String, String> headers, boolean repeat, boolean bell) {
        final int id;
        final MediaPlayer p = new MediaPlayer();
        synchronized (this) {
            id = nextId++;
            players.put(id, p);
        }
        try {
            if (headers != null && !headers.isEmpty()) {
                p.setDataSource(EngineManager.getInstance().getAppContext(), Uri.parse(uri), headers);
            } else {
                p.setDataSource(uri);
            }
        } catch (Exception e) {
            destroy(id);
            for (MediaPlayerCallback cb : listeners()) cb.onOpenFileFailed(id, uri);
            return -1;
        }
        p.setLooping(repeat);
        p.setOnPreparedListener(mp -> {
            if (bell) mp.start();
            for (MediaPlayerCallback cb : listeners()) cb.onPrepared(id);
        });
        p.setOnCompletionListener(mp -> {
            for (MediaPlayerCallback cb : listeners()) {
                if (bell) cb.onBellEnd(id); else cb.onCompletion(id);
            }
        });
        p.setOnSeekCompleteListener(mp -> {
            for (MediaPlayerCallback cb : listeners()) cb.onSeekComplete(id, mp.getCurrentPosition());
        });
        p.setOnErrorListener((mp, what, extra) -> {
            for (MediaPlayerCallback cb : listeners()) cb.onError(id, what, extra);
            return true;
        });
        p.prepareAsync();
        return id;
    }
}
