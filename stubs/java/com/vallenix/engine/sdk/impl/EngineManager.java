// Stand-in for the native media engine's Java manager (libengine_jni.so is not rebuilt): keeps the
// app context, user config and lock, and runs the live room (LiveEngine) and the replay engine
// (ReplayEngine) in plain Java, and plays media with Android's MediaPlayer (MediaPlayerStandIn). TV, streaming, record and local engines are not available here.
package com.vallenix.engine.sdk.impl;

import android.content.Context;
import android.view.View;

import com.vallenix.engine.sdk.api.AudioDeviceErrorCallback;
import com.vallenix.engine.sdk.api.LiveConfig;
import com.vallenix.engine.sdk.api.LivePlayEngineCallback;
import com.vallenix.engine.sdk.api.LocalEngineCallback;
import com.vallenix.engine.sdk.api.RecordConfig;
import com.vallenix.engine.sdk.api.RecordEngineCallback;
import com.vallenix.engine.sdk.api.ReplayEngineCallback;
import com.vallenix.engine.sdk.api.StreamingEngineCallback;
import com.vallenix.engine.sdk.api.TvEngineCallback;
import com.vallenix.engine.sdk.api.TvPlayerConfig;
import com.vallenix.engine.sdk.api.TvRsConfig;
import com.vallenix.engine.sdk.api.UserConfig;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * A single process-wide instance holds the application context, the user config and a read-write
 * lock, and passes player callback registration to one shared MediaPlayerStandIn. Live-room calls
 * go to LiveEngine's static state, so there is only one room at a time. createLiveReplayRoom
 * enters the room first and builds a ReplayEngine only when entry returns 0 or more, so getReplay
 * stays null until then. The create calls for streaming, TV, local and record engines return -1,
 * and getTv returns null.
 */
public final class EngineManager {
    private static final EngineManager INSTANCE = new EngineManager();

    public static EngineManager getInstance() {
        return INSTANCE;
    }

    private final ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock();
    private final EngineParametersManager parametersManager = new EngineParametersManager();
    private Context appContext;
    private UserConfig userConfig = new UserConfig.Builder().build();
    private ReplayEngine replay;
    private final MediaPlayerStandIn player = new MediaPlayerStandIn();

    public ReentrantReadWriteLock getRwLock() {
        return rwLock;
    }

    public void registerAppContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public Context getAppContext() {
        return appContext;
    }

    private com.vallenix.engine.common.LogToLocalCallback localLogCallback;
    private com.vallenix.engine.common.LogToClogCallback clogCallback;

    /** The host's log callbacks; the stand-in writes no engine log of its own to them. */
    public void registerLogToLocalCallback(com.vallenix.engine.common.LogToLocalCallback callback) {
        localLogCallback = callback;
    }

    public void registerLogToClogCallback(com.vallenix.engine.common.LogToClogCallback callback) {
        clogCallback = callback;
    }

    public void setUserConfig(UserConfig config) {
        userConfig = config;
    }

    public UserConfig getUserConfig() {
        return userConfig;
    }

    public MediaPlayerStandIn getPlayer() {
        return player;
    }

    public int registerPlayerCallback(com.vallenix.engine.sdk.api.MediaPlayerCallback cb) {
        return player.registerPlayerCallback(cb);
    }

    public int registerPlayerCallback(com.vallenix.engine.sdk.api.MediaPlayerCallback cb,
                                      com.vallenix.engine.sdk.api.MediaPlayerFirstFrameCallback firstFrame) {
        return player.registerPlayerCallback(cb, firstFrame);
    }

    public int registerPlayerCallbackToList(com.vallenix.engine.sdk.api.MediaPlayerCallback cb) {
        return player.registerPlayerCallbackToList(cb);
    }

    public int unregisterPlayerCallbackFromList(com.vallenix.engine.sdk.api.MediaPlayerCallback cb) {
        return player.unregisterPlayerCallbackFromList(cb);
    }

    public EngineParametersManager getEngineParametersManager() {
        return parametersManager;
    }

    public int createLiveEngine(LiveConfig config, LivePlayEngineCallback callback) {
        return LiveEngine.enterRoom(config, callback);
    }

    public void destroyLiveEngine() {
        LiveEngine.leaveRoom();
    }

    public int createLiveReplayRoom(LiveConfig config, LivePlayEngineCallback live, ReplayEngineCallback replayCallback) {
        int ret = createLiveEngine(config, live);
        return ret < 0 ? ret : createReplayEngine(replayCallback);
    }

    public int destroyLiveReplayRoom() {
        destroyLiveEngine();
        destroyReplayEngine();
        return 0;
    }

    public int createReplayEngine(ReplayEngineCallback callback) {
        replay = new ReplayEngine(callback);
        return 0;
    }

    public void destroyReplayEngine() {
        replay = null;
    }

    /** Null while no replay room is entered; the sdk.api wrappers turn that into -1. */
    public ReplayEngine getReplay() {
        return replay;
    }

    public int createStreamingEngine(LiveConfig config, StreamingEngineCallback callback) {
        return -1;
    }

    public int destroyStreamingEngine() {
        return -1;
    }

    public int createTvEngine(TvRsConfig config, TvEngineCallback callback) {
        return -1;
    }

    public void destroyTvEngine() {
    }

    public Tv getTv() {
        return null;
    }

    public int createLocalEngine(LocalEngineCallback callback, int audioManagerMode) {
        return -1;
    }

    public int createLocalEngine(LocalEngineCallback callback, int audioManagerStream, int audioManagerMode) {
        return -1;
    }

    public int createLocalEngine(LocalEngineCallback callback, int audioManagerStream, int audioManagerMode,
                                 AudioDeviceErrorCallback errorCallback) {
        return -1;
    }

    public void destroyLocalEngine() {
    }

    public int createRecordEngine(RecordConfig config, RecordEngineCallback callback) {
        return -1;
    }

    public int destryRecordEngine() {
        return -1;
    }

    public static final class EngineParametersManager {
        public void stopGettingEngineParameters() {
        }
    }

    /** No TV engine in the stand-in: createTvEngine fails, so this is never handed out. */
    public static final class Tv {
        public int prepareAsync(int[] localUserIds, View iconImage, TvPlayerConfig config) {
            return -1;
        }
    }
}
