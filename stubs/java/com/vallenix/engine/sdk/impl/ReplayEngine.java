// Stand-in for the native replay engine (libengine_jni.so is not rebuilt). The replay player
// reads recorded packets from its files and hands the media (RTP/RTCP) packets here; the
// stand-in counts what it is given while playing, keeps speed, play/pause, reset and stream-info
// state, and which audio/video tracks are played; a video it plays reports its first frame when
// the next video packet reaches it (the ids its play was started with). User-data packets never
// come here: the player delivers them to the modules itself.
package com.vallenix.engine.sdk.impl;

import android.view.View;

import com.vallenix.engine.sdk.api.ActionStatusCallback;
import com.vallenix.engine.sdk.api.BizInfo;
import com.vallenix.engine.sdk.api.ReplayEngineCallback;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ReplayEngine {
    final ReplayEngineCallback callback;
    private boolean playing;
    private boolean resetRequested;
    private float speed = 1f;
    private byte[] streamInfo;
    private int audioPackets;
    private int videoPackets;
    private final Set<Integer> playingAudio = new HashSet<>();
    private final Set<Integer> playingVideo = new HashSet<>();
    private final Map<Integer, Integer> voiceLevels = new HashMap<>();
    private final Map<Long, ActionStatusCallback> actionCallbacks = new HashMap<>();
    /** Videos played whose first frame is not reported yet: the two ids each play was started with. */
    private final Set<List<Integer>> awaitingFrame = new LinkedHashSet<>();

    ReplayEngine(ReplayEngineCallback callback) {
        this.callback = callback;
    }

    public synchronized int play() {
        playing = true;
        return 0;
    }

    public synchronized int pause() {
        playing = false;
        return 0;
    }

    public synchronized boolean isPlaying() {
        return playing;
    }

    public synchronized int setPlaySpeed(float playSpeed) {
        if (playSpeed <= 0f) {
            return -1;
        }
        speed = playSpeed;
        return 0;
    }

    public synchronized float getPlaySpeed() {
        return speed;
    }

    /** Packets handed over while a reset is pending are dropped, as after a seek. */
    public synchronized int requestReset() {
        resetRequested = true;
        return 0;
    }

    public synchronized int confirmReset() {
        resetRequested = false;
        return 0;
    }

    public synchronized int receivePacket(byte[] packet, boolean audio, boolean rtp) {
        if (packet == null || resetRequested) {
            return -1;
        }
        if (audio) {
            audioPackets++;
        } else {
            videoPackets++;
            for (List<Integer> video : awaitingFrame) {
                callback.onVideoFrameReceived(video.get(0), video.get(1));
            }
            awaitingFrame.clear();
        }
        return 0;
    }

    public synchronized int getAudioPacketCount() {
        return audioPackets;
    }

    public synchronized int getVideoPacketCount() {
        return videoPackets;
    }

    public synchronized int setStreamInfo(byte[] info) {
        streamInfo = info;
        return 0;
    }

    public synchronized byte[] getStreamInfo() {
        return streamInfo;
    }

    public int audioStartPlay(BizInfo bizInfo) {
        return audioStartPlay(bizInfo.getUserId());
    }

    public synchronized int audioStartPlay(int bizId) {
        playingAudio.add(bizId);
        return 0;
    }

    public int audioStopPlay(BizInfo bizInfo) {
        return audioStopPlay(bizInfo.getUserId());
    }

    public synchronized int audioStopPlay(int bizId) {
        return playingAudio.remove(bizId) ? 0 : -1;
    }

    public int videoStartPlay(BizInfo bizInfo, View view) {
        return videoStartPlay(0, bizInfo.getUserId(), view);
    }

    public synchronized int videoStartPlay(int examId, int bizId, View view) {
        playingVideo.add(bizId);
        awaitingFrame.add(List.of(examId, bizId));
        return 0;
    }

    public int videoStopPlay(BizInfo bizInfo) {
        return videoStopPlay(0, bizInfo.getUserId());
    }

    public synchronized int videoStopPlay(int examId, int bizId) {
        awaitingFrame.remove(List.of(examId, bizId));
        return playingVideo.remove(bizId) ? 0 : -1;
    }

    public int setReplayVoiceAdjustParameters(BizInfo bizInfo, int voiceLevel) {
        return setReplayVoiceAdjustParameters(bizInfo.getUserId(), voiceLevel);
    }

    public synchronized int setReplayVoiceAdjustParameters(int bizId, int voiceLevel) {
        voiceLevels.put(bizId, voiceLevel);
        return 0;
    }

    public synchronized int registerRemoteActionCallback(long startTime, ActionStatusCallback cb) {
        actionCallbacks.put(startTime, cb);
        return 0;
    }

    public synchronized int unregisterRemoteActionCallback(long startTime) {
        return actionCallbacks.remove(startTime) != null ? 0 : -1;
    }
}
