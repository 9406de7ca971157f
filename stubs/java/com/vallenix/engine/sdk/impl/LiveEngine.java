// Stand-in for the native live engine (libengine_jni.so is not rebuilt). It accepts room entry,
// reports the command channel connected, and carries user data both ways between the client and
// a scripted room peer: bytes the client sends are kept for the peer (takeSentUserData), bytes
// the peer delivers (deliverUserData, deliverRadioMessage) reach the client's callback. Media
// calls change its state (sending, receiving, capturing, sticker) and volumes are reported for
// the tracks that are on; a video track it starts receiving reports its first frame. Engine
// callbacks are posted on the main looper, as the native engine posts them from its own thread.
package com.vallenix.engine.sdk.impl;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.vallenix.engine.record.AIStickerFilter;
import com.vallenix.engine.render.filter.OutputBufferFilter;
import com.vallenix.engine.sdk.api.AudioTrackInfo;
import com.vallenix.engine.sdk.api.CameraEventsHandler;
import com.vallenix.engine.sdk.api.LiveConfig;
import com.vallenix.engine.sdk.api.LivePlayEngineCallback;
import com.vallenix.engine.sdk.api.VideoTrackInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

public final class LiveEngine {
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static LiveConfig config;
    private static LivePlayEngineCallback callback;
    private static final List<byte[]> sentUserData = new ArrayList<>();
    private static final Set<AudioTrackInfo> receivingAudio = new HashSet<>();
    private static final Set<VideoTrackInfo> receivingVideo = new HashSet<>();
    private static final Map<Integer, Integer> volumes = new HashMap<>();
    static boolean sendingAudio;
    static boolean capturingVideo;
    static String stickerPath = "";
    static boolean stickerEnabled;
    static OutputBufferFilter.OutputBufferCallback cameraDataCallback;
    /** The room's side: the user data it sends a client that enters (set by the backend stand-in). */
    public static volatile Function<LiveConfig, List<byte[]>> roomPeer;

    private LiveEngine() {
    }

    static synchronized int enterRoom(LiveConfig liveConfig, LivePlayEngineCallback cb) {
        if (liveConfig == null || cb == null) {
            return -1;
        }
        config = liveConfig;
        callback = cb;
        post(cb, () -> {
            cb.onCommandConnecting();
            cb.onCommandConnected();
            cb.onEnterRoom(true);
            if (roomPeer != null) {
                for (byte[] data : roomPeer.apply(liveConfig)) {
                    cb.onUserData(data);
                }
            }
        });
        return 0;
    }

    static synchronized void leaveRoom() {
        config = null;
        callback = null;
        sendingAudio = false;
        capturingVideo = false;
        receivingAudio.clear();
        receivingVideo.clear();
    }

    private static void post(LivePlayEngineCallback cb, Runnable r) {
        // a callback of a room that was left meanwhile is dropped
        main.post(() -> {
            if (callback == cb) {
                r.run();
            }
        });
    }

    public static synchronized boolean isInRoom() {
        return callback != null;
    }

    public static synchronized LiveConfig currentConfig() {
        return config;
    }

    // ---- the scripted room peer

    /** The peer sends user data (type number then protobuf bytes) to the client. */
    public static synchronized boolean deliverUserData(byte[] data) {
        LivePlayEngineCallback cb = callback;
        if (cb == null) {
            return false;
        }
        post(cb, () -> cb.onUserData(data));
        return true;
    }

    public static synchronized boolean deliverRadioMessage(byte[] data) {
        LivePlayEngineCallback cb = callback;
        if (cb == null) {
            return false;
        }
        post(cb, () -> cb.onRadioMessage(data));
        return true;
    }

    /** The peer drops the command channel. */
    public static synchronized boolean disconnect(int errType, String errMsg) {
        LivePlayEngineCallback cb = callback;
        if (cb == null) {
            return false;
        }
        post(cb, () -> cb.onCommandDisconnected(0, errType, errMsg, 0));
        return true;
    }

    /** User data the client sent since the last call, oldest first. */
    public static synchronized List<byte[]> takeSentUserData() {
        List<byte[]> out = new ArrayList<>(sentUserData);
        sentUserData.clear();
        return out;
    }

    /** The level the peer reports for a user's audio. */
    public static synchronized void setVolume(int userId, int level) {
        volumes.put(userId, level);
    }

    // ---- the client side

    public static synchronized int sendUserData(byte[] data) {
        if (callback == null) {
            return -1;
        }
        sentUserData.add(data);
        return 0;
    }

    public static synchronized int audioStartSend(AudioTrackInfo track) {
        if (callback == null) {
            return -1;
        }
        sendingAudio = true;
        return 0;
    }

    public static synchronized int audioStopSend(AudioTrackInfo track) {
        sendingAudio = false;
        return 0;
    }

    public static synchronized int audioStartReceive(AudioTrackInfo track) {
        if (callback == null || track == null) {
            return -1;
        }
        receivingAudio.add(track);
        return 0;
    }

    public static synchronized int audioStopReceive(AudioTrackInfo track) {
        return track != null && receivingAudio.remove(track) ? 0 : -1;
    }

    public static synchronized int videoStartReceive(VideoTrackInfo track, View view) {
        if (callback == null || track == null) {
            return -1;
        }
        receivingVideo.add(track);
        // the track's first key frame, as the native engine reports it once it decoded one
        LivePlayEngineCallback cb = callback;
        post(cb, () -> cb.onVideoFrameReceived(track.getUserId(), track.getTrackType()));
        return 0;
    }

    public static synchronized int videoStopReceive(VideoTrackInfo track) {
        return track != null && receivingVideo.remove(track) ? 0 : -1;
    }

    public static synchronized int videoStartCapture(VideoTrackInfo track, View renderParent, CameraEventsHandler handler,
                                                     boolean mirror) {
        if (callback == null) {
            return -1;
        }
        capturingVideo = true;
        return 0;
    }

    public static synchronized int videoStopCapture(VideoTrackInfo track) {
        capturingVideo = false;
        return 0;
    }

    public static void enableBeautify(boolean enable, double whitening, double smoothness) {
    }

    public static synchronized int setAIStickerPath(String path) {
        stickerPath = path;
        return 0;
    }

    public static synchronized int setAIStickerEnable(boolean enable) {
        stickerEnabled = enable;
        return 0;
    }

    public static int updateAIStickerFaceInfo(AIStickerFilter.FaceInfo[] faceInfo) {
        return stickerEnabled ? 0 : -1;
    }

    public static synchronized int registerCameraDataCallback(OutputBufferFilter.OutputBufferCallback cb) {
        cameraDataCallback = cb;
        return 0;
    }

    public static synchronized int unRegisterCameraDataCallback() {
        cameraDataCallback = null;
        return 0;
    }

    /** Own microphone level while sending, else 0. */
    static synchronized int inputLevel() {
        if (!sendingAudio || config == null) {
            return 0;
        }
        Integer level = volumes.get(config.getUserId());
        return level == null ? 0 : level;
    }

    /** A remote user's level while that user's audio is received, else 0. */
    static synchronized int outputLevel(int userId) {
        for (AudioTrackInfo track : receivingAudio) {
            if (track.getUserId() == userId) {
                Integer level = volumes.get(userId);
                return level == null ? 0 : level;
            }
        }
        return 0;
    }
}
