/*
 * Static entry point for the engine SDK. It loads the native engine library when the class
 * initializes, records one-time app setup, and creates or destroys the live, streaming, replay,
 * TV, local and record engines through the EngineManager singleton. Every create, destroy and
 * configuration call runs under EngineManager's write lock, so only one of these steps runs at a
 * time. The int-returning methods turn an exception into -1 after printing it, while the void
 * teardown methods catch nothing and let exceptions reach the caller.
 */
package com.vallenix.engine.sdk.api;

import android.content.Context;
import android.view.View;


import com.vallenix.engine.beauty.BeautyManager;
import com.vallenix.engine.common.Logger;
import com.vallenix.engine.sdk.impl.EngineManager;
import com.vallenix.engine.sdk.impl.FregataNative;

import java.net.CookieHandler;

public class EngineSdk {
    private static final String mVersion = "4.79.1";
    private static final String mBuildVersion = "4.79.1.4-withoutclog.withoutbeauty";

    /**
     * Splits the build string on hyphens and keeps the first piece: for example a-b-c yields a,
     * and a string with no hyphen comes back whole because split then returns a single element.
     */
    public static final String mainVersion() {
        String[] ks = mBuildVersion.split("\\-");
        return ks[0];
    }

    public static final String version() {
        return mVersion;
    }

    public static final String buildVersion() {
        return mBuildVersion;
    }

    private static final String TAG = "EngineSdk";

    static {
        // Runs once, when the class is initialized. A link failure is only printed, so class
        // initialization still completes and the library can be loaded later through
        // loadLibraryFromPath.
        try {
            // jni so
            System.loadLibrary("engine_jni");
        } catch (UnsatisfiedLinkError err) {
            err.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static guard shared by both onAppInit overloads, read and written only under the write lock.
     * It is set last, so if context registration or resource preparation throws, it stays false
     * and a later onAppInit call can try again.
     */
    private static boolean initApp = false;

    /**
     * Every entry point below takes the write lock and then releases the write lock in finally. This covers
     * early returns and exceptions alike.
     */
    public static void onAppInit(Context context, ILogger logger) {
        EngineManager.getInstance().getRwLock().writeLock().lock();
        try {
            // A second call through either overload only logs an error; nothing is registered or
            // prepared again.
            if (initApp) {
                Logger.e(TAG, "onAppInit error: repeated call");
                return;
            }
            EngineManager.getInstance().registerAppContext(context);
            BeautyManager.getInstance().asyncPrepareBeautyResources(context);
            initApp = true;
        } finally {
            EngineRwLockUnlocker.unlockWriteLock();
        }
    }

    /**
     * Works like the two-argument form but also initializes the native downloader with the given
     * config and callback, between context registration and beauty resource preparation. Because
     * the guard flag is shared, whichever overload succeeds first is the only one that takes
     * effect.
     */
    public static void onAppInit(Context context, ILogger logger, DownloadConfig config, DownloaderCallback callback) {
        EngineManager.getInstance().getRwLock().writeLock().lock();
        try {
            if (initApp) {
                Logger.e(TAG, "onAppInit error: repeated call");
                return;
            }
            EngineManager.getInstance().registerAppContext(context);

            FregataNative.init(config, callback);
            BeautyManager.getInstance().asyncPrepareBeautyResources(context);
            initApp = true;
        } finally {
            EngineRwLockUnlocker.unlockWriteLock();
        }
    }

    /**
     * The value is returned from inside try, and the finally block still releases the lock before
     * it reaches the caller. The trailing -1 is reached only when creation threw and the exception
     * was printed.
     */
    public static int enterLiveRoom(LiveConfig config, LivePlayEngineCallback cb) {
        EngineManager.getInstance().getRwLock().writeLock().lock();
        try {
            return EngineManager.getInstance().createLiveEngine(config, cb);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            EngineRwLockUnlocker.unlockWriteLock();
        }
        return -1;
    }

    /**
     * Uses the same lock and -1-on-exception pattern as enterLiveRoom, for a streaming engine.
     */
    public static int enterStreamingRoom(LiveConfig config, StreamingEngineCallback cb) {
        EngineManager.getInstance().getRwLock().writeLock().lock();
        try {
            return EngineManager.getInstance().createStreamingEngine(config, cb);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            EngineRwLockUnlocker.unlockWriteLock();
        }
        return -1;
    }

    /**
     * Creates one combined live and replay room, passing both callbacks to the manager.
     */
    public static int enterLiveReplayRoom(LiveConfig config, LivePlayEngineCallback livePlayCallback,
                                          ReplayEngineCallback replayEngineCallback) {
        EngineManager.getInstance().getRwLock().writeLock().lock();
        try {
            return EngineManager.getInstance().createLiveReplayRoom(config, livePlayCallback, replayEngineCallback);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            EngineRwLockUnlocker.unlockWriteLock();
        }
        return -1;
    }

    public static int enterReplayRoom(ReplayEngineCallback cb) {
        EngineManager.getInstance().getRwLock().writeLock().lock();
        try {
            return EngineManager.getInstance().createReplayEngine(cb);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            EngineRwLockUnlocker.unlockWriteLock();
        }
        return -1;
    }

    /**
     * Takes an already built TvRsConfig and hands it straight to the manager.
     */
    public static int enterTvRoom(TvRsConfig tvRsConfig, TvEngineCallback tvEngineCallback) {
        EngineManager.getInstance().getRwLock().writeLock().lock();
        try {
            return EngineManager.getInstance().createTvEngine(tvRsConfig, tvEngineCallback);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            EngineRwLockUnlocker.unlockWriteLock();
        }
        return -1;
    }

    /**
     * Builds the TV engine in two stages from one TvConfig. Six room-side fields go into a
     * TvRsConfig for createTvEngine. Only when that call returns zero or more are four playback
     * fields copied into a TvPlayerConfig and passed, with the user ids and icon view, to
     * prepareAsync, whose result is returned. For example, if createTvEngine returns -2, playback
     * is not prepared and -2 is returned. Any exception, including one from a null tvConfig, gives
     * -1.
     */
    public static int enterTvRoom(int[] localUserIds, View iconImage,
                                  TvConfig tvConfig, TvEngineCallback tvEngineCallback) {
        EngineManager.getInstance().getRwLock().writeLock().lock();
        int nRet;
        try {
            TvRsConfig.Builder tvRsConfigBuilder = new TvRsConfig.Builder();
            tvRsConfigBuilder.setRoomConfig(tvConfig.getRoomConfig());
            tvRsConfigBuilder.setRsReconnectCount(tvConfig.getRsReconnectCount());
            tvRsConfigBuilder.setAudioManagerMode(tvConfig.getAudioManagerMode());
            tvRsConfigBuilder.setAudioManagerStream(tvConfig.getAudioManagerStream());
            tvRsConfigBuilder.setEnableSdkRecording(tvConfig.getEnableSdkRecording());
            tvRsConfigBuilder.setHandleAudioDevice(tvConfig.getHandleAudioDevice());

            nRet = EngineManager.getInstance().createTvEngine(tvRsConfigBuilder.build(), tvEngineCallback);
            if (nRet >= 0) {
                TvPlayerConfig.Builder tvPlayerConfigBuilder = new TvPlayerConfig.Builder();
                tvPlayerConfigBuilder.setLoop(tvConfig.getLoop());
                tvPlayerConfigBuilder.setMaxBytes(tvConfig.getMaxBytes());
                tvPlayerConfigBuilder.setStartTimeMs(tvConfig.getStartTimeMs());
                tvPlayerConfigBuilder.setToleranceMs(tvConfig.getToleranceMs());

                return EngineManager.getInstance().getTv().prepareAsync(localUserIds, iconImage, tvPlayerConfigBuilder.build());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        } finally {
            EngineRwLockUnlocker.unlockWriteLock();
        }
        return nRet;
    }

    /**
     * The three overloads forward to matching createLocalEngine forms. Mind the argument order:
     * this one takes only the mode, the next takes stream then mode, and the third adds an
     * audio-device error callback.
     */
    public static int startLocalEngine(LocalEngineCallback localEngineCallback, int audioManagerMode) {
        EngineManager.getInstance().getRwLock().writeLock().lock();
        try {
            return EngineManager.getInstance().createLocalEngine(localEngineCallback, audioManagerMode);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            EngineRwLockUnlocker.unlockWriteLock();
        }
        return -1;
    }

    public static int startLocalEngine(LocalEngineCallback localEngineCallback, int audioManagerStream, int audioManagerMode) {
        EngineManager.getInstance().getRwLock().writeLock().lock();
        try {
            return EngineManager.getInstance().createLocalEngine(localEngineCallback, audioManagerStream, audioManagerMode);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            EngineRwLockUnlocker.unlockWriteLock();
        }
        return -1;
    }

    public static int startLocalEngine(LocalEngineCallback localEngineCallback, int audioManagerStream, int audioManagerMode, AudioDeviceErrorCallback audioDeviceErrorCallback) {
        EngineManager.getInstance().getRwLock().writeLock().lock();
        try {
            return EngineManager.getInstance().createLocalEngine(localEngineCallback, audioManagerStream, audioManagerMode, audioDeviceErrorCallback);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            EngineRwLockUnlocker.unlockWriteLock();
        }
        return -1;
    }

    /**
     * Stops engine-parameter fetching before destroying the live engine. With no catch block, an
     * exception from either step propagates to the caller once the lock is released.
     */
    public static void leaveLiveRoom() {
        EngineManager.getInstance().getRwLock().writeLock().lock();
        try {
            EngineManager.getInstance().getEngineParametersManager().stopGettingEngineParameters();
            EngineManager.getInstance().destroyLiveEngine();
        } finally {
            EngineRwLockUnlocker.unlockWriteLock();
        }
    }

    /**
     * Unlike leaveLiveRoom, this reports the manager's int result and turns an exception into -1.
     */
    public static int leaveStreamingRoom() {
        EngineManager.getInstance().getRwLock().writeLock().lock();
        try {
            return EngineManager.getInstance().destroyStreamingEngine();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            EngineRwLockUnlocker.unlockWriteLock();
        }
        return -1;
    }

    public static int leaveLiveReplayRoom() {
        EngineManager.getInstance().getRwLock().writeLock().lock();
        try {
            return EngineManager.getInstance().destroyLiveReplayRoom();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            EngineRwLockUnlocker.unlockWriteLock();
        }
        return -1;
    }

    /**
     * Like the other void teardown methods, it lets exceptions propagate, and the lock is still
     * released in finally.
     */
    public static void leaveReplayRoom(){
        EngineManager.getInstance().getRwLock().writeLock().lock();
        try {
            EngineManager.getInstance().destroyReplayEngine();
        } finally {
            EngineRwLockUnlocker.unlockWriteLock();
        }
    }

    public static void leaveTvRoom() {
        EngineManager.getInstance().getRwLock().writeLock().lock();
        try {
            EngineManager.getInstance().destroyTvEngine();
        } finally {
            EngineRwLockUnlocker.unlockWriteLock();
        }
    }

    /**
     * Follows the same lock and -1-on-exception pattern as the enter methods.
     */
    public static int createRecordEngine(RecordConfig recordConfig, RecordEngineCallback cb) {
        EngineManager.getInstance().getRwLock().writeLock().lock();
        try {
            return EngineManager.getInstance().createRecordEngine(recordConfig, cb);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            EngineRwLockUnlocker.unlockWriteLock();
        }
        return -1;
    }

    public static int destroyRecordEngine() {
        EngineManager.getInstance().getRwLock().writeLock().lock();
        try {
            return EngineManager.getInstance().destryRecordEngine();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            EngineRwLockUnlocker.unlockWriteLock();
        }
        return -1;
    }

    /**
     * The log line dereferences userConfig, so null throws before any check. The cookie check runs
     * before the write lock is taken, so that throw path never reaches the unlock in finally.
     */
    public static void setUserConfig(UserConfig userConfig) throws NoCookieHandlerException {
        Logger.i(TAG, new StringBuilder().append("setUserConfig: ").append(userConfig.toString()).toString());
        // CookieHandler.getDefault returns the process-wide handler, so callers must install one
        // with CookieHandler.setDefault first or this checked exception is thrown.
        if (CookieHandler.getDefault() == null) {
            throw new NoCookieHandlerException();
        }
        EngineManager.getInstance().getRwLock().writeLock().lock();
        try {
            EngineManager.getInstance().setUserConfig(userConfig);
        } finally {
            EngineRwLockUnlocker.unlockWriteLock();
        }
    }


    public static void stopLocalEngine() {
        EngineManager.getInstance().getRwLock().writeLock().lock();
        try {
            EngineManager.getInstance().destroyLocalEngine();
        } finally {
            EngineRwLockUnlocker.unlockWriteLock();
        }
    }

    /**
     * 加载so文件
     *
     * @param soFilePath
     * @return true：成功 false:失败
     */
    public static boolean loadLibraryFromPath(String soFilePath) {

        // System.load needs an absolute path to the library file. Link errors and other
        // exceptions, including a null path, are printed and reported as false, so the caller
        // decides how to go on.
        try {
            System.load(soFilePath);

        } catch (UnsatisfiedLinkError linkreErr) {
            linkreErr.printStackTrace();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

}
