/*
 * Static entry point for recording control: each public method first calls
 * EngineCallGuard.acquire(), forwards its arguments unchanged to the record engine from
 * EngineManager.getInstance().getRecordEngine(), and returns that engine's result. Exceptions
 * never reach the caller. A refused guard or any caught Exception gives -1 for int and long
 * methods and a plain return for void ones, and caught exceptions are logged under TAG. The class
 * holds no state of its own, so the order of calls and any checks between them are up to the
 * engine behind EngineManager.
 */
package com.vallenix.engine.sdk.api;


import com.vallenix.engine.client.EngineCallGuard;
import com.vallenix.engine.common.Logger;
import com.vallenix.engine.sdk.impl.EngineManager;

/**
 * Record engine api available to upper layer.
 */
public class RecordEngine {

    /**
     * Log tag for every catch block below, so all failures of this facade are logged under one
     * tag.
     */
    private static final String TAG = "RecordEngine";

    /**
     * Every wrapper follows one pattern. If EngineCallGuard.acquire() is false it returns -1 at once, before the try,
     * so EngineCallGuard.release() is not called on that path. Past the check, release() runs in
     * finally whether the engine call returns or throws.
     */
    public static int startCameraPreview() {
        if (!EngineCallGuard.acquire()) return -1;
        try {
            // The manager and record engine are looked up on every call rather than cached, so
            // each call uses whatever engine EngineManager returns at that moment. A null from
            // getRecordEngine() would surface as a NullPointerException that the catch below logs.
            return EngineManager.getInstance().getRecordEngine().startCameraPreview();
        } catch (Exception e) {
            // Only Exception is caught, so an Error such as OutOfMemoryError still propagates,
            // after finally has released the guard.
            Logger.e(TAG, "startCameraPreview Exception: " + e);
        } finally {
            EngineCallGuard.release();
        }
        // Reached only when the engine call threw. A refused guard also returns -1, so callers
        // cannot tell those two cases apart, nor tell them from an engine result of -1.
        return -1;
    }

    public static int stopCameraPreview() {
        if (!EngineCallGuard.acquire()) return -1;
        try {
            return EngineManager.getInstance().getRecordEngine().stopCameraPreview();
        } catch (Exception e) {
            Logger.e(TAG, "stopCameraPreview Exception: " + e);
        } finally {
            EngineCallGuard.release();
        }
        return -1;
    }

    /**
     * savePath is passed through without checks, so a null or empty path reaches the engine as is.
     */
    public static int startRecord(String savePath) {
        if (!EngineCallGuard.acquire()) return -1;
        try {
            return EngineManager.getInstance().getRecordEngine().startRecord(savePath);
        } catch (Exception e) {
            Logger.e(TAG, "startRecord Exception: " + e);
        } finally {
            EngineCallGuard.release();
        }
        return -1;
    }

    public static int stopRecord() {
        if (!EngineCallGuard.acquire()) return -1;
        try {
            return EngineManager.getInstance().getRecordEngine().stopRecord();
        } catch (Exception e) {
            Logger.e(TAG, "stopRecord Exception: " + e);
        } finally {
            EngineCallGuard.release();
        }
        return -1;
    }

    /**
     * Pause and resume are separate forwards with no local flag, so resumeRecord without a prior
     * pauseRecord still reaches the engine.
     */
    public static int pauseRecord() {
        if (!EngineCallGuard.acquire()) return -1;
        try {
            return EngineManager.getInstance().getRecordEngine().pauseRecord();
        } catch (Exception e) {
            Logger.e(TAG, "pauseRecord Exception: " + e);
        } finally {
            EngineCallGuard.release();
        }
        return -1;
    }

    public static int resumeRecord() {
        if (!EngineCallGuard.acquire()) return -1;
        try {
            return EngineManager.getInstance().getRecordEngine().resumeRecord();
        } catch (Exception e) {
            Logger.e(TAG, "resumeRecord Exception: " + e);
        } finally {
            EngineCallGuard.release();
        }
        return -1;
    }


    public static int deletaLastSegment() {
        if (!EngineCallGuard.acquire()) return -1;
        try {
            return EngineManager.getInstance().getRecordEngine().deleteLastSegment();
        } catch (Exception e) {
            Logger.e(TAG, "deletaLastSegment Exception: " + e);
        } finally {
            EngineCallGuard.release();
        }
        return -1;
    }

    public static int deletaAllSegment() {
        if (!EngineCallGuard.acquire()) return -1;
        try {
            return EngineManager.getInstance().getRecordEngine().deleteAllSegment();
        } catch (Exception e) {
            Logger.e(TAG, "deletaAllSegment Exception: " + e);
        } finally {
            EngineCallGuard.release();
        }
        return -1;
    }

    /**
     * The method returns long, so the int literal -1 on the guard and catch paths widens to -1L
     * and a failed read looks like a negative progress value.
     */
    public static long getRecordProgressMs() {
        if (!EngineCallGuard.acquire()) return -1;
        try {
            return EngineManager.getInstance().getRecordEngine().getRecordProgressMs();
        } catch (Exception e) {
            Logger.e(TAG, "getRecord ProgressMs Exception: " + e);
        } finally {
            EngineCallGuard.release();
        }
        return -1;
    }

    public static int setSoloAudioPath(String audioPath) {
        if (!EngineCallGuard.acquire()) return -1;
        try {
            return EngineManager.getInstance().getRecordEngine().setSoloAudioPath(audioPath);
        } catch (Exception e) {
            // The failure log includes audioPath, so the path that caused the failure can be seen
            // in the log.
            Logger.e(TAG, "set setTemplateMusicPath Exception: " + e + " template music path: " + audioPath);
        } finally {
            EngineCallGuard.release();
        }
        return -1;
    }

    public static int setChorusVideoPath(String videoPath) {
        if (!EngineCallGuard.acquire()) return -1;
        try {
            return EngineManager.getInstance().getRecordEngine().setChorusVideoPath(videoPath);
        } catch (Exception e) {
            Logger.e(TAG, "set Chorus VideoPath Exception: " + e + "video path: " + videoPath);
        } finally {
            EngineCallGuard.release();
        }
        return -1;
    }

    public static int setChorusCoverPath(String coverPath) {
        if (!EngineCallGuard.acquire()) return -1;
        try {
            return EngineManager.getInstance().getRecordEngine().setChorusCoverPath(coverPath);
        } catch (Exception e) {
            Logger.e(TAG, "set Chorus Cover Exception: " + e + "cover path: " + coverPath);
        } finally {
            EngineCallGuard.release();
        }
        return -1;
    }

    public static int enableAIResource(boolean startLoad) {
        if (!EngineCallGuard.acquire()) return -1;
        try {
            return EngineManager.getInstance().getRecordEngine().enableAIResource(startLoad);
        } catch (Exception e) {
            Logger.e(TAG, "getRecord ProgressMs Exception: " + e);
        } finally {
            EngineCallGuard.release();
        }
        return -1;
    }

    public static int setAIResourcePath(String aiResourcePath) {
        if (!EngineCallGuard.acquire()) return -1;
        try {
            return EngineManager.getInstance().getRecordEngine().setAIResourcePath(aiResourcePath);
        } catch (Exception e) {
            Logger.e(TAG, "getRecord ProgressMs Exception: " + e);
        } finally {
            EngineCallGuard.release();
        }
        return -1;
    }

    public static int switchCamera() {
        if (!EngineCallGuard.acquire()) return -1;
        try {
            return EngineManager.getInstance().getRecordEngine().switchCamera();
        } catch (Exception e) {
            Logger.e(TAG, "switchCamera Exception: " + e);
        } finally {
            EngineCallGuard.release();
        }
        return -1;
    }

    /**
     * Void wrappers give the caller no signal at all: a refused guard and a caught exception both
     * just return.
     */
    public static void setChorusOrientation(int chorusOrientation) {
        if (!EngineCallGuard.acquire()) return;
        try {
            EngineManager.getInstance().getRecordEngine().setChorusOrientation(chorusOrientation);
        } catch (Exception e) {
            Logger.e(TAG, "enableAutoRotation Exception: " + e);
        } finally {
            EngineCallGuard.release();
        }
    }

    public static void enableSoloRotate(boolean enable) {
        if (!EngineCallGuard.acquire()) return;
        try {
            EngineManager.getInstance().getRecordEngine().enableSoloRotate(enable);
        } catch (Exception e) {
            Logger.e(TAG, "enableAutoRotation Exception: " + e);
        } finally {
            EngineCallGuard.release();
        }
    }

    /**
     * The callback object is handed to the engine as is; this class keeps no reference to it.
     */
    public static int registerMediaPlayerCallback(MediaPlayerCallback callback) {
        if (!EngineCallGuard.acquire()) return -1;
        try {
            return EngineManager.getInstance().getRecordEngine().registerMediaPlayerCallback(callback);
        } catch (Exception e) {
            Logger.e(TAG, "registerMediaPlayerCallback: " + e);
        } finally {
            EngineCallGuard.release();
        }
        return -1;
    }

    public static int registerMicrohoneRecordingDataCallback(MicrophoneRecordingCallback callback) {
        if (!EngineCallGuard.acquire()) return -1;
        try {
            return EngineManager.getInstance().getRecordEngine().registerMicrohoneRecordingDataCallback(callback);
        } catch (Exception e) {
            Logger.e(TAG, "registerMicrohoneRecordingDataCallback Exception: " + e);
        } finally {
            EngineCallGuard.release();
        }
        return -1;
    }

    public static int registerAACDataCallback(AACDataCallback aacDataCallback) {
        if (!EngineCallGuard.acquire()) return -1;
        try {
            return EngineManager.getInstance().getRecordEngine().registerAACDataCallback(aacDataCallback);
        } catch (Exception e) {
            Logger.e(TAG, "getRecord ProgressMs Exception: " + e);
        } finally {
            EngineCallGuard.release();
        }
        return -1;
    }

    public static void setIsHuaweiMagicWindow(boolean isHuaweiMagicWindow) {
        if (!EngineCallGuard.acquire()) return;
        try {
            EngineManager.getInstance().getRecordEngine().setIsHuaweiMagicWindow(isHuaweiMagicWindow);
        } catch (Exception e) {
            Logger.e(TAG, "getRecord ProgressMs Exception: " + e);
        } finally {
            EngineCallGuard.release();
        }
    }

    public static void setLyrics(RecordConfig.LyricInfo[] lyrics) {
        if (!EngineCallGuard.acquire()) return;
        try {
            EngineManager.getInstance().getRecordEngine().setLyrics(lyrics);
            // This runs only after the engine call returns. If lyrics is null, reading
            // lyrics.length throws a NullPointerException that the catch below logs, even though
            // the engine call has already happened.
            Logger.e(TAG, "setLyrics : "+ lyrics.length);
        } catch (Exception e) {
            Logger.e(TAG, "setLyrics ProgressMs Exception: " + e);
        } finally {
            EngineCallGuard.release();
        }
    }

    public static int setBeautyParam(boolean bEnable, BeautyParam param) {
        if (!EngineCallGuard.acquire()) return -1;
        try {
            return EngineManager.getInstance().getRecordEngine().setBeautyParam(bEnable, param);
        } catch (Exception e) {
            Logger.e(TAG, "set BeautyParam Exception: " + e);
        } finally {
            EngineCallGuard.release();
        }
        return -1;
    }

    /**
     * startFaceCheck and stopFaceCheck are independent forwards with no local state, so stopping
     * without a start still reaches the engine.
     */
    public static int startFaceCheck(FaceCheckCallback callback) {
        if (!EngineCallGuard.acquire()) return -1;
        try {
            return EngineManager.getInstance().getRecordEngine().startFaceCheck(callback);
        } catch (Exception e) {
            Logger.e(TAG, "startFaceCheck Exception: " + e);
        } finally {
            EngineCallGuard.release();
        }
        return -1;
    }

    public static int stopFaceCheck() {
        if (!EngineCallGuard.acquire()) return -1;
        try {
            return EngineManager.getInstance().getRecordEngine().stopFaceCheck();
        } catch (Exception e) {
            Logger.e(TAG, "stopFaceCheck Exception: " + e);
        } finally {
            EngineCallGuard.release();
        }
        return -1;
    }

    /**
     * width and height are forwarded unchecked, so zero or negative sizes reach the engine.
     */
    public static int takePhoto(int width, int height, TakePhotoCallback callback) {
        if (!EngineCallGuard.acquire()) return -1;
        try {
            return EngineManager.getInstance().getRecordEngine().takePhoto(width, height,callback);
        } catch (Exception e) {
            Logger.e(TAG, "resumeRecord Exception: " + e);
        } finally {
            EngineCallGuard.release();
        }
        return -1;
    }

    /**
     * The event string is forwarded unchecked; the int result is whatever the engine returns, or
     * -1 on the guard and catch paths.
     */
    public static int fire(String event) {
        if (!EngineCallGuard.acquire()) return -1;
        try {
            return EngineManager.getInstance().getRecordEngine().fire(event);
        } catch (Exception e) {
            Logger.e(TAG, "getRecord ProgressMs Exception: " + e);
        } finally {
            EngineCallGuard.release();
        }
        return -1;
    }

    public static int updateCharacterData(String data, String key) {
        if (!EngineCallGuard.acquire()) return -1;
        try {
            // Logged before the engine call on every guarded call, even when the call then
            // succeeds; neither data nor key is included in the log.
            Logger.e(TAG, "updateCharacterData : ");
            return EngineManager.getInstance().getRecordEngine().updateCharacterData(data, key);
        } catch (Exception e) {
            Logger.e(TAG, "updateCharacterData ProgressMs Exception: " + e);
        } finally {
            EngineCallGuard.release();
        }
        return -1;
    }
}
