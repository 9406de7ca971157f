/*
 * Wraps a native audio and camera device behind a Java facade. init parses the engine JSON into
 * preview and Android audio-mode settings, creates the native device handle and an AudioRecording,
 * and acquires the GL render context that release later frees. Most public methods return -1, null
 * or false while nativeDevice is 0, so init must run first. Microphone capture has two separate
 * paths: native recording, tracked by native callback handles, and the AudioRecording path,
 * tracked by isMicRecording and micDeviceStarted. Starting native capture switches AudioManager to
 * the recording configuration through setBuiltInAEC, and stopping it or a failed start restores
 * playback settings through resetAudioManager.
 */
package com.vallenix.engine.device;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;

import com.vallenix.engine.camera.CameraCaptureHelper;
import com.vallenix.engine.common.Logger;
import com.elmedor.android.common.helper.JsonHelper;
import com.vallenix.engine.render.base.GLRenderContext;
import com.vallenix.engine.sdk.api.AudioProcessStatusCallback;
import com.vallenix.engine.sdk.api.AudioProcessedDataCallback;
import com.vallenix.engine.sdk.api.CameraEventsHandler;
import com.vallenix.engine.sdk.api.EngineSdk;
import com.vallenix.engine.sdk.api.MicrophoneRecordingCallback;
import com.vallenix.engine.sdk.api.RecordingMicrophoneInfo;
import com.vallenix.engine.sdk.api.UserConfig;
import com.vallenix.engine.sdk.api.YLDeviceCallback;
import com.vallenix.engine.sdk.impl.AudioRecording;
import com.vallenix.engine.sdk.impl.EngineManager;
import com.vallenix.engine.sdk.impl.MixParam;
import com.vallenix.engine.sdk.impl.audiotool.AudioRecordingConfig;

import java.io.File;

import org.webrtc.TextureViewRenderer;
import org.webrtc.voiceengine.WebRtcAudioManager;

public class DeviceModule
{
    public static final int MIC_AEC_PROCESSOR = 0;
    public static final int MIC_AEC_ERASE_PROCESSOR = 1;
    public static final int AUDIO_PCM_DATA = 1;
    public static final int AUDIO_AAC_DATA = 2;
    public static final int MIC_NO_PROCESS = 5;

    private static final String TAG = "DeviceModule";
    /**
     * Holds the single renderer passed to openCamera; non-null means a camera is open, so a second
     * openCamera returns -1 until closeCamera clears it. cameraViewLock guards every read and
     * write of it.
     */
    private TextureViewRenderer cameraView = null;
    private Object cameraViewLock = new Object();
    private YLDeviceCallback callback;
    /**
     * Built at field initialisation, so setCaptureDevice and release can reach it even if init
     * never ran.
     */
    private CameraCaptureHelper cameraCapturer = new CameraCaptureHelper(false);

    /**
     * Both parameter sections are assigned by applyEngineParam during init; openCamera and the
     * audio helpers read them only after nativeDevice is set, which happens after that assignment.
     */
    private EngineParams.PreviewParams previewParams;
    private EngineParams.AndroidModeVolumeParams androidModeVolumeParams;

    /**
     * Native pointers stored as longs, with 0 meaning none. The data-callback and processor
     * handles are set only by the processor overload of startRecordingMicrophoneWithSpeakerData,
     * and nativeMicRecordingCallback only by the other native start methods;
     * stopRecordingMicrophone clears them.
     */
    private long nativeProcessedDataCallbackHandler = 0;
    private long nativeAudioProcessorHandler = 0;
    private AudioRecording audioRecording = null;
    private long nativeMicRecordingCallback = 0;

    /**
     * Handles for the AudioRecording path, created in startMicrophoneDeviceAndRecording and
     * destroyed in stopMicrophoneDeviceAndRecording or in its own failure cleanup.
     */
    private long nativeMicRecordingCallbackFromAudioRecording = 0;
    private long nativeAudioDspStatusCallback = 0;

    /**
     * Set by nativeCreate in init and zeroed in release; it is the gate that most public methods
     * check first.
     */
    private long nativeDevice = 0;
    /**
     * Written only by setBuiltInAEC; it selects the mode, stream type and record source returned
     * by the helper getters below.
     */
    private boolean enableAudioAec = false;
    private AudioManager audioManager = null;

    /**
     * Alternates between volumeStreamForPlay (init, resetAudioManager) and volumeStreamForRecord
     * (setBuiltInAEC).
     */
    private int currentVolumeStreamType;

    /**
     * Both flags are set together only after startMicrophoneDeviceAndRecording fully succeeds and
     * are cleared together in stopMicrophoneDeviceAndRecording.
     */
    private boolean isMicRecording = false;
    private boolean micDeviceStarted = false;

    private native int nativeGetSpeechInputLevel();

    private native int nativeGetSpeechOutputLevel();

    /**
     * The returned handle is stored in nativeDevice; callback is the same object kept in the
     * callback field.
     */
    private native long nativeCreate(int userId, String config, String version, YLDeviceCallback callback);

    private native long nativeDestroy();

    private native int nativeStartRecordingMicrophone(long recordingMicrophoneCallback, boolean enableAudioAEC);

    private native int nativeStartRecordingMicrophoneTimeout(long recordingMicrophoneCallback, int timeout);
    private native int nativeStartRecordingMicrophoneWithSpeakerData(long recordingMicrophoneCallback);

    private native int nativeStartRecordingMicrophoneWithAudioProcessor(long recordingMicrophoneCallback, long audioProcessor, int format, int sampleRate, int channelLayout, int encodingBps);

    private native int nativeVolumeChanged(int streamType, int volume);

    private native int nativeHeadSetChanged(boolean type);

    private native int nativeRestartPlayoutIfneeded(int streamType, boolean forceRestart);

    private native int nativeRestartRecordIfneeded(int audioSource, boolean forceRestart);

    /**
     * Fills the passed info object; every caller passes a freshly constructed
     * RecordingMicrophoneInfo.
     */
    private native int nativeStopRecordingMicrophone(RecordingMicrophoneInfo info);

    private native int nativeSetMicrophoneVolume(int volume);

    private native int nativeGetMicrophoneVolume();

    private native int nativeSetSpeakerVolume(int volume);

    private native int nativeGetSpeakerVolume();

    private native int nativeSetOutputMute(boolean mute);

    private native boolean nativeGetOutputMute();

    private native int nativeSetInputMute(boolean mute);

    private native boolean nativeGetInputMute();

    private native int nativeStartMixPlayoutAndMic(long recordingMicrophoneCallback, MixParam param);

    private native int nativeStopMixPlayoutAndMic();

    private native void nativeSetBypassAudioProcessing(int micProcessorType, boolean bypass);

    /**
     * getRecordInfoAndReset treats a return of 0 as success and any other value as failure.
     */
    private native int nativeGetRecordInfoAndReset(RecordingMicrophoneInfo info);

    private native long nativeCreateAudioProcessor(long audioProcessedDataCallback);

    private native int nativeStartAudioProcessing(long audioProcessor);

    private native int nativeStopAudioProcessing(long audioProcessor);

    private native void nativeDestroyAudioProcessor(long audioProcessor);

    private native boolean nativeIsRecording();

    /**
     * Target type for the engine JSON parsed in applyEngineParam; its constructor gives both
     * sections their default values.
     */
    public static class EngineParams {
        private PreviewParams previewParams;
        private AndroidModeVolumeParams androidModeVolumeParams;

        /**
         * Preview defaults of 640x480 at 15 fps with portrait disallowed; openCamera passes them
         * to CameraCaptureHelper.
         */
        public static class PreviewParams {
            private int width = 640;
            private int height = 480;
            private int framerate = 15;
            private boolean allowPortrait = false;

            @Override
            public String toString() {
                return "PreviewParams{" + "width=" + width + ", height=" + height + ", framerate=" + framerate + ", allowPortrait=" + allowPortrait + '}';
            }

            private PreviewParams() {
            }
        }

        /**
         * Audio defaults used when the JSON omits a value. recordSource and recordSourceNormal
         * feed getCurrentAudioRecordSource, the volumeStream fields become
         * currentVolumeStreamType, the mode fields go to setAudioManagerMode, useOpenSLESV2 and
         * playoutFreq16k go to WebRtcAudioManager, and a non-zero forceDisableBuiltInAec forces
         * recordSourceNormal.
         */
        public static class AndroidModeVolumeParams {
            private int recordSource = 7;
            private int volumeStreamForPlay = 3;
            private int volumeStreamForRecord = 3;
            private int modeForPlay = 0;
            private int modeForRecord = 2;
            private int useOpenSLESV2 = 0;
            private int playoutFreq16k = 0;
            private int recordSourceNormal = 1;
            private int forceDisableBuiltInAec = 0;

            @Override
            public String toString() {
                return "AndroidModeVolumeParams{" + "recordSource=" + recordSource
                    + ", volumeStreamForPlay=" + volumeStreamForPlay
                    + ", volumeStreamForRecord=" + volumeStreamForRecord
                    + ", modeForPlay=" + modeForPlay
                    + ", modeForRecord=" + modeForRecord
                    + ", useOpenSLESV2=" + useOpenSLESV2
                    + ", playoutFreq16k=" + playoutFreq16k
                    + ", forceDisableBuiltInAec=" + forceDisableBuiltInAec
                    + '}';
            }

            /**
             * Private constructors, so outside code cannot build these settings objects; only this
             * class creates them.
             */
            private AndroidModeVolumeParams() {
            }
        }

        private EngineParams() {
            this.previewParams = new PreviewParams();
            this.androidModeVolumeParams = new AndroidModeVolumeParams();
        }
    }

    /**
     * If the JSON is null or fails to parse, both sections are reset to defaults. Otherwise each
     * section is replaced only when the parsed object has it, so a section absent after parsing
     * keeps whatever the field held before.
     */
    private void applyEngineParam(String param) {
        EngineParams engineParams = JsonHelper.fromJson(param, EngineParams.class);
        if (param == null || engineParams == null) {
            Logger.i(TAG, "applyEngineParam, parse engineParams json is null, set default param!");
            this.androidModeVolumeParams = new EngineParams.AndroidModeVolumeParams();
            this.previewParams = new EngineParams.PreviewParams();
        }

        if (engineParams != null && engineParams.previewParams != null) {
            this.previewParams = engineParams.previewParams;
        }

        if (engineParams != null && engineParams.androidModeVolumeParams != null) {
            this.androidModeVolumeParams = engineParams.androidModeVolumeParams;
        }
        // These flags are written into WebRtcAudioManager's static settings; init calls this
        // before nativeCreate, so they are in place when the native device is built.
        WebRtcAudioManager.setPlayoutFreq16k(androidModeVolumeParams.playoutFreq16k);

        WebRtcAudioManager.setOpenSLESUsage(androidModeVolumeParams.useOpenSLESV2);
        Logger.i(TAG, "applyEngineParam done, previewParams:" + previewParams.toString() + ", androidModeVolumeParams:" + androidModeVolumeParams.toString());
    }

    private int getAndroidVolumeModeForPlay() {
        return androidModeVolumeParams.modeForPlay;
    }

    private int getAndroidVolumeModeForRecord() {
        // With AEC off, the record mode is always MODE_NORMAL, whatever modeForRecord is
        // configured to.
        return enableAudioAec ? androidModeVolumeParams.modeForRecord : AudioManager.MODE_NORMAL;
    }

    private int getCurrentAudioStreamType() {
        // With AEC off, the stream is always STREAM_MUSIC and currentVolumeStreamType is ignored.
        return enableAudioAec ? currentVolumeStreamType : AudioManager.STREAM_MUSIC;
    }

    private int getCurrentAudioRecordSource() {
        // Example with the defaults: AEC on and forceDisableBuiltInAec 0 gives recordSource 7; AEC
        // off, or forceDisableBuiltInAec 1, gives recordSourceNormal 1.
        return enableAudioAec && androidModeVolumeParams.forceDisableBuiltInAec == 0 ? androidModeVolumeParams.recordSource : androidModeVolumeParams.recordSourceNormal;
    }

    /**
     * Engine params and user config come from the EngineManager singleton. If either is missing,
     * that is only logged and init continues with uid 0 and an empty config string. The shown code
     * returns 0 in every case, including when the cache-directory step throws.
     */
    public int init(YLDeviceCallback callback) {
        String engineParams = EngineManager.getInstance().GetEngineParams();
        UserConfig userConfig = EngineManager.getInstance().getUserConfig();

        if (engineParams == null || userConfig == null || engineParams.isEmpty()) {
            Logger.i(TAG, "init: failed to init, engineParams or userConfig is null.");
        }
        applyEngineParam(engineParams);
        this.callback = callback;

        int uid = userConfig == null ? 0 : userConfig.getUserId();
        String realEngineParams = engineParams == null ? "" : engineParams;

        nativeDevice = nativeCreate(uid, realEngineParams, EngineSdk.version(), callback);
        // audioManager has to exist before setAudioManagerMode below; if it were null, that method
        // would only catch and log the exception.
        audioManager = (AudioManager) EngineManager.getInstance().getAppContext().getSystemService(Context.AUDIO_SERVICE);

        // The device starts in the playback configuration; enableAudioAec is still false here.
        this.currentVolumeStreamType = androidModeVolumeParams.volumeStreamForPlay;
        setAudioManagerMode(getAndroidVolumeModeForPlay());

        // cacheDir stays empty when there is no context or no external files directory, and
        // AudioRecording.create receives that empty path.
        String cacheDir = "";
        try {
            Context context = EngineManager.getInstance().getAppContext();
            if (context != null) {
                File myCacheDirectory = context.getExternalFilesDir("audio_engine_cache");
                cacheDir = myCacheDirectory == null ? "" : myCacheDirectory.getAbsolutePath();

                if (cacheDir != null && !cacheDir.isEmpty()) {
                    File prevCacheDirectory = new File(cacheDir);
                    if (!prevCacheDirectory.exists()) {
                        prevCacheDirectory.mkdirs();
                    }
                }
            }
            // Release by DeviceModule.release()
            GLRenderContext.acquire();
        } catch (Exception e) {
            // Any exception here, including from GLRenderContext.acquire, is only logged, and init
            // goes on to create the AudioRecording.
            Logger.i(TAG, e.toString());
        }

        audioRecording = new AudioRecording();
        audioRecording.create(cacheDir);
        return 0;
    }

    /**
     * Requires init and a TextureViewRenderer; any other view type throws
     * IllegalArgumentException. The view is stored and initialised inside the lock, so a
     * concurrent closeCamera cannot release it half set up.
     */
    public int openCamera(View view, CameraEventsHandler cameraEventsHandler) {
        if (nativeDevice == 0) {
            return -1;
        }
        if (view instanceof TextureViewRenderer) {
            synchronized (cameraViewLock) {
                if (cameraView != null) {
                    Logger.e(TAG, "openCamera: camera is already opened");
                    return -1;
                }
                cameraView = (TextureViewRenderer) view;
                ((TextureViewRenderer) cameraView).init();
            }
        } else {
            throw new IllegalArgumentException("view must be instance of TextureViewRenderer");
        }
        // Set before startCapture so the portrait setting applies to this capture session.
        cameraCapturer.setAllowPortrait(previewParams.allowPortrait);
        cameraCapturer.startCapture(previewParams.width, previewParams.height, previewParams.framerate, cameraView, cameraEventsHandler);
        return 0;
    }

    /**
     * Capture is stopped before the view is released and cleared, and clearing cameraView lets
     * openCamera succeed again. After release this returns -1, because nativeDevice is 0 by then.
     */
    public int closeCamera() {
        if (nativeDevice == 0) {
            return -1;
        }

        cameraCapturer.stopCapture();
        synchronized (cameraViewLock) {
            if (null != cameraView) {
                cameraView.release();
                cameraView = null;
            }
        }
        return 0;
    }

    /**
     * Works without init and returns 0 even when it does nothing.
     */
    public int setCaptureDevice(boolean primary) {
        if (cameraCapturer != null) {
            cameraCapturer.setCaptureDevice(primary);
        }
        return 0;
    }

    public int currentVolumeStreamType() {
        if (nativeDevice == 0) {
            return -1;
        }
        return 0;
    }

    /**
     * Before init the request is logged and dropped, with no error returned to the caller.
     */
    public void setBypassAudioProcessing(int micProcessorType, boolean bypass) {
        if (nativeDevice == 0) {
            Logger.e(TAG, "nativeDeviceEngine is null when setBypassAudioProcessing");
            return;
        }
        nativeSetBypassAudioProcessing(micProcessorType, bypass);
    }

    /**
     * Skips the call when the mode already matches. After setMode it reads the mode back, because
     * the system may keep a different one; a mismatch is only logged. Every exception, including
     * one from a null audioManager, is caught and logged.
     */
    private void setAudioManagerMode(int modeType) {
        try {
            int currentMode = audioManager.getMode();
            if (currentMode == modeType) {
                Logger.i(TAG, "setAudioManagerMode:" + modeType + ", current mode is the same as preferred mode, no need to set mode");
                return;
            }
            audioManager.setMode(modeType);
            int realModeType = audioManager.getMode();
            if (modeType != realModeType) {
                Logger.w(TAG, "setAudioManagerMode: from " + currentMode + " to " + modeType + " failed, realMode " + realModeType);
            } else {
                Logger.i(TAG, "setAudioManagerMode done, setMode from " + currentMode + " to " + modeType);
            }
        } catch (Exception e) {
            Logger.w(TAG, "setAudioManagerMode:" + e.toString());
        }
    }

    /**
     * Switches to the recording configuration. The stream type and enableAudioAec are assigned
     * first because the getters below read them. Example: useBuiltInAEC false gives MODE_NORMAL,
     * STREAM_MUSIC and recordSourceNormal.
     */
    private void setBuiltInAEC(boolean useBuiltInAEC) {
        //不用aec的时候，不需要使用对话模式跟通话音频
        this.currentVolumeStreamType = androidModeVolumeParams.volumeStreamForRecord;
        this.enableAudioAec = useBuiltInAEC;

        setAudioManagerMode(getAndroidVolumeModeForRecord());

        int streamType = getCurrentAudioStreamType();
        // Playout is always restarted (force true) on the new stream, while the recorder is passed
        // forceRestart false.
        nativeRestartPlayoutIfneeded(streamType, true);
        int playSource = getCurrentAudioRecordSource();
        nativeRestartRecordIfneeded(playSource, false);

        // check only once when starting the audio record device
        try {
            // A zero volume is only logged as a warning; recording still goes ahead.
            int curVolume = audioManager.getStreamVolume(streamType);
            if (curVolume == 0) {
                Logger.w(TAG, "startRecording current stream volume is 0, streamType:" + streamType);
            }
        } catch (Exception e) {
            Logger.w(TAG, "setBuildInAEC:" + e.toString());
        }
    }

    /**
     * Restores the playback stream and mode and force-restarts playout. enableAudioAec is left
     * unchanged, so if AEC was off, getCurrentAudioStreamType still returns STREAM_MUSIC.
     */
    private void resetAudioManager() {
        if (currentVolumeStreamType != androidModeVolumeParams.volumeStreamForPlay) {
            this.currentVolumeStreamType = androidModeVolumeParams.volumeStreamForPlay;
        }

        setAudioManagerMode(getAndroidVolumeModeForPlay());

        int streamType = getCurrentAudioStreamType();
        nativeRestartPlayoutIfneeded(streamType, true);

        try {
            int curVolume = audioManager.getStreamVolume(streamType);
            if (curVolume == 0) {
                Logger.w(TAG, "stopRecordingMicrophone current stream volume is 0, streamType " + streamType);
            }
        } catch (Exception e) {
            Logger.w(TAG, "resetAudioManager:" + e.toString());
        }
    }

    /**
     * A non-zero nativeMicRecordingCallback marks an active native recording, so a second start
     * returns -1. The audio configuration is switched before the callback is created and the
     * native start runs.
     */
    public int startRecordingMicrophone(final MicrophoneRecordingCallback recordingMicrophoneCallback, boolean useBuiltInAEC) {
        if (nativeDevice == 0) {
            Logger.e(TAG, "nativeDeviceEngine is null when starting microphone");
            return -1;
        }

        if (nativeMicRecordingCallback != 0) {
            Logger.e(TAG, "microphone is already started when tried to start");
            return -1;
        }

        //echo cancellation
        setBuiltInAEC(useBuiltInAEC);

        // Wraps the Java callback in a native handle that this class owns until it is destroyed in
        // stopRecordingMicrophone or in the failure branch below.
        nativeMicRecordingCallback = EngineManager.getInstance().getEngineCallback().createNativeMicRecordingCallback(recordingMicrophoneCallback);
        int ret = nativeStartRecordingMicrophone(nativeMicRecordingCallback, enableAudioAec);
        // On a negative result, the native side is stopped, the playback configuration restored,
        // and the handle destroyed and zeroed so a later start passes the guard; the negative code
        // is still returned.
        if (ret < 0) {
            RecordingMicrophoneInfo info = new RecordingMicrophoneInfo();
            nativeStopRecordingMicrophone(info);
            resetAudioManager();
            EngineManager.getInstance().getEngineCallback().destroyNativeMicRecordingCallback(nativeMicRecordingCallback);
            nativeMicRecordingCallback = 0;
            Logger.e(TAG, "failed to startRecordingMicrophone, nativeStartRecordingMicrophone return error:" + ret);
        }

        Logger.i(TAG, "startRecordingMicrophone done. enableAEC:" + useBuiltInAEC);

        return ret;
    }

    /**
     * Same flow as startRecordingMicrophone, but AEC is always on and timeout is passed to the
     * native call unchanged.
     */
    public int startRecordingMicrophoneWithTimeout(final MicrophoneRecordingCallback recordingMicrophoneCallback, int timeout) {
        if (nativeDevice == 0) {
            Logger.e(TAG, "nativeDeviceEngine is null when starting microphone");
            return -1;
        }

        if (nativeMicRecordingCallback != 0) {
            Logger.e(TAG, "microphone is already started when tried to start");
            return -1;
        }

        //echo cancellation
        setBuiltInAEC(true);

        nativeMicRecordingCallback = EngineManager.getInstance().getEngineCallback().createNativeMicRecordingCallback(recordingMicrophoneCallback);
        int ret = nativeStartRecordingMicrophoneTimeout(nativeMicRecordingCallback, timeout);
        if (ret < 0) {
            RecordingMicrophoneInfo info = new RecordingMicrophoneInfo();
            nativeStopRecordingMicrophone(info);
            resetAudioManager();
            EngineManager.getInstance().getEngineCallback().destroyNativeMicRecordingCallback(nativeMicRecordingCallback);
            nativeMicRecordingCallback = 0;
            Logger.e(TAG, "failed to startRecordingMicrophone, nativeStartRecordingMicrophone return error:" + ret);
        }

        Logger.i(TAG, "startRecordingMicrophoneWithTimeout done.");

        return ret;
    }

    /**
     * Runs with AEC off, and the guard also rejects the call while the processor path holds
     * nativeProcessedDataCallbackHandler.
     */
    public int startRecordingMicrophoneWithSpeakerData(final MicrophoneRecordingCallback recordingMicrophoneCallback) {
        if (nativeDevice == 0) {
            Logger.e(TAG, "nativeDeviceEngine is null when starting microphone");
            return -1;
        }

        if (nativeMicRecordingCallback != 0 || nativeProcessedDataCallbackHandler != 0) {
            Logger.e(TAG, "microphone is already started when tried to start");
            return -1;
        }

        //echo cancellation
        setBuiltInAEC(false);

        nativeMicRecordingCallback = EngineManager.getInstance().getEngineCallback().createNativeMicRecordingCallback(recordingMicrophoneCallback);
        int ret = nativeStartRecordingMicrophoneWithSpeakerData(nativeMicRecordingCallback);
        if (ret < 0) {
            RecordingMicrophoneInfo info = new RecordingMicrophoneInfo();
            nativeStopRecordingMicrophone(info);
            resetAudioManager();
            EngineManager.getInstance().getEngineCallback().destroyNativeMicRecordingCallback(nativeMicRecordingCallback);
            nativeMicRecordingCallback = 0;
            Logger.e(TAG, "failed to startRecordingMicrophone, nativeStartRecordingMicrophone return error:" + ret);
        }

        Logger.i(TAG, "startRecordingMicrophoneWithSpeakerData done.");

        return ret;
    }

    /**
     * The processor path is torn down first: stop mixing, stop processing, then destroy, even if
     * stopping the mix fails. If neither callback handle is set afterwards, it returns null. If
     * the native stop fails, it returns null and leaves the handles and audio configuration as
     * they are.
     */
    public RecordingMicrophoneInfo stopRecordingMicrophone() {
        if (nativeDevice == 0) {
            Logger.e(TAG, "nativeDeviceEngine is null when stopping microphone");
            return null;
        }

        if (nativeAudioProcessorHandler != 0) {
            int ret = nativeStopMixPlayoutAndMic();
            if (ret < 0) {
                Logger.e(TAG, "nativeStopRecordingMicrophone failed nativeAudioProcessorHandler is not null");
            }
            nativeStopAudioProcessing(nativeAudioProcessorHandler);
            nativeDestroyAudioProcessor(nativeAudioProcessorHandler);
            nativeAudioProcessorHandler = 0;
        }

        if (nativeMicRecordingCallback == 0 && nativeProcessedDataCallbackHandler == 0) {
            Logger.e(TAG, "microphone is already stopped when tried to stop");
            return null;
        }

        RecordingMicrophoneInfo info = new RecordingMicrophoneInfo();
        int ret = nativeStopRecordingMicrophone(info);
        if (ret < 0) {
            Logger.e(TAG, "nativeStopRecordingMicrophone failed");
            return null;
        }

        // The playback configuration is restored only after a successful native stop.
        resetAudioManager();

        EngineManager.getInstance().getEngineCallback().destroyNativeMicRecordingCallback(nativeMicRecordingCallback);
        nativeMicRecordingCallback = 0;

        // The processed-data handle is released with the same destroy call used for mic-recording
        // callbacks.
        if (nativeProcessedDataCallbackHandler != 0) {
            EngineManager.getInstance().getEngineCallback().destroyNativeMicRecordingCallback(nativeProcessedDataCallbackHandler);
            nativeProcessedDataCallbackHandler = 0;
        }

        if (nativeMicRecordingCallback != 0) {
            EngineManager.getInstance().getEngineCallback().destroyNativeMicRecordingCallback(nativeMicRecordingCallback);
            nativeMicRecordingCallback = 0;
        }

        Logger.i(TAG, "stopRecordingMicrophone done.");

        return info;
    }

    /**
     * Fills a fresh info object; it returns null before init or for any non-zero native status.
     */
    public RecordingMicrophoneInfo getRecordInfoAndReset() {
        if (nativeDevice == 0) {
            return null;
        }
        RecordingMicrophoneInfo engineRecordInfo = new RecordingMicrophoneInfo();
        int ret = nativeGetRecordInfoAndReset(engineRecordInfo);
        if (ret == 0) {
            return engineRecordInfo;
        }
        return null;
    }

    /**
     * The mute and level methods below forward to native and return -1 or false before init or
     * after release.
     */
    public int setInputMute(boolean mute) {
        if (nativeDevice == 0) {
            return -1;
        }
        return nativeSetInputMute(mute);
    }

    public boolean getInputMute() {
        if (nativeDevice == 0) {
            return false;
        }
        return nativeGetInputMute();
    }

    public int setSpeakerMute(boolean mute) {
        if (nativeDevice == 0) {
            return -1;
        }
        return nativeSetOutputMute(mute);
    }

    public boolean getSpeakerMute() {
        if (nativeDevice == 0) {
            return false;
        }
        return nativeGetOutputMute();
    }

    public int getSpeechInputLevel() {
        if (nativeDevice == 0)
            return -1;
        return nativeGetSpeechInputLevel();
    }

    public int getSpeechOutputLevel() {
        if (nativeDevice == 0)
            return -1;
        return nativeGetSpeechOutputLevel();
    }

    /**
     * Teardown order: camera first, then the AudioRecording path and any native recording if
     * started, then AudioRecording itself and the native device. The render context acquired in init is released
     * last.
     */
    public void release() {
        // closeCamera must run while nativeDevice is still non-zero, otherwise it returns early
        // without stopping capture.
        closeCamera();

        //停止播放、录音
        if (cameraCapturer != null) {
            cameraCapturer.release();
        }
        // The AudioRecording path is stopped before audioRecording is destroyed below.
        if (isUsingAudioEngineRecording()) {
            stopMicrophoneDeviceAndRecording();
        }
        // Any one of the three native handles is enough to trigger a full stopRecordingMicrophone.
        if (nativeMicRecordingCallback != 0 || nativeProcessedDataCallbackHandler != 0 || nativeAudioProcessorHandler != 0) {
            stopRecordingMicrophone();
        }

        audioRecording.destroy();
        audioRecording = null;

        nativeDestroy();
        nativeDevice = 0;

        // Balances GLRenderContext.acquire in init.
        GLRenderContext.release();
    }

    /**
     * Both flags describe only the AudioRecording path; native recording is reported by
     * isAudioRecording.
     */
    public boolean isMicrophoneRecording() {
        return isMicRecording;
    }

    public boolean isUsingAudioEngineRecording() {
        return micDeviceStarted;
    }

    public boolean isAudioRecording() {
        if (nativeDevice == 0) {
            return false;
        }
        return nativeIsRecording();
    }

    /**
     * Native recording with no mic callback handle (0 is passed); data flows through an audio
     * processor instead. The four int options are forwarded in order into the native format,
     * sampleRate, channelLayout and encodingBps parameter slots.
     */
    public int startRecordingMicrophoneWithSpeakerData(final MicrophoneRecordingCallback micCallback, final AudioProcessStatusCallback statusCallback,
                                                       final int algorithmType, final int needHeinoyNoiseRemoval,
                                                       final int needAutoSpeechScoreDetect, final int noNeedAutoGainControl) {
        if (nativeDevice == 0) {
            Logger.e(TAG, "nativeDeviceEngine is null when starting microphone");
            return -1;
        }

        if (nativeMicRecordingCallback != 0 || nativeProcessedDataCallbackHandler != 0) {
            Logger.e(TAG, "microphone is already started when tried to start");
            return -1;
        }

        //echo cancellation
        setBuiltInAEC(false);

        // Adapter that sends AAC and PCM data to micCallback and events and completion to
        // statusCallback; each forward is skipped when its target is null.
        nativeProcessedDataCallbackHandler = EngineManager.getInstance().getEngineCallback().createNativeAudioProcessedDataCallback(new AudioProcessedDataCallback() {
            @Override
            public void onProcessedAACData(byte[] data, int data_length, int pts) {
                if (null != micCallback) {
                    micCallback.onMicrophoneRecordedAacData(data, data_length, pts);
                }
            }

            @Override
            public void onAudioEventDetected(int event, int valid) {
                if (null != statusCallback) {
                    statusCallback.onAudioEventDetected(event, valid);
                }
            }

            @Override
            public void onAudioStreamProcessCompleted() {
                if (null != statusCallback) {
                    statusCallback.onAudioStreamProcessCompleted();
                }
            }

            @Override
            public void onProcessedPCMData(byte[] data, int data_length) {
                if (null != micCallback) {
                    micCallback.onMicrophoneRecordedPcmData(data, data_length);
                }
            }
        });

        // The processor is bound to the data-callback handle just created; stopRecordingMicrophone
        // stops and destroys both.
        nativeAudioProcessorHandler = nativeCreateAudioProcessor(nativeProcessedDataCallbackHandler);

        int ret = nativeStartRecordingMicrophoneWithAudioProcessor(0, nativeAudioProcessorHandler, algorithmType,
                needHeinoyNoiseRemoval, needAutoSpeechScoreDetect, noNeedAutoGainControl);
        // Failure cleanup order: native stop, destroy the processor, restore playback, then
        // destroy the data handle, zeroing each field so the start guard passes next time.
        if (ret < 0) {
            RecordingMicrophoneInfo info = new RecordingMicrophoneInfo();
            nativeStopRecordingMicrophone(info);

            nativeDestroyAudioProcessor(nativeAudioProcessorHandler);
            nativeAudioProcessorHandler = 0;
            resetAudioManager();

            EngineManager.getInstance().getEngineCallback().destroyNativeMicRecordingCallback(nativeProcessedDataCallbackHandler);
            nativeProcessedDataCallbackHandler = 0;

        } else {
            // The processing start result becomes the return value; if it fails, both handles stay
            // set, so stopRecordingMicrophone is what releases them.
            ret = nativeStartAudioProcessing(nativeAudioProcessorHandler);
        }

        return ret;
    }

    /**
     * The AudioRecording path does not check nativeDevice, but it does need audioRecording from
     * init. It is rejected if either flag is already set. Order: start the device, wrap both
     * callbacks as native handles, then start recording.
     */
    public int startMicrophoneDeviceAndRecording(final MicrophoneRecordingCallback micCallback, final AudioProcessStatusCallback statusCallback, final AudioRecordingConfig audioRecordingConfig) {
        if (isMicRecording || micDeviceStarted) {
            Logger.e(TAG, "startMicrophoneDeviceAndRecording failed,isMicRecording:" + isMicRecording + ", micDeviceStarted:" + micDeviceStarted);
            return -1;
        }

        int ret = audioRecording.startMicrophoneDevice(false, audioRecordingConfig.getNeedStartPlayoutAtBeginning());
        // Nothing has been allocated yet, so the failure path only returns -1.
        if (ret != 0) {
            Logger.e(TAG, "startMicrophoneDeviceAndRecording failed, startMicrophoneDevice failed");
            return -1;
        }

        nativeMicRecordingCallbackFromAudioRecording = EngineManager.getInstance().getEngineCallback().createNativeMicRecordingCallbackFromAudioRecording(micCallback);

        nativeAudioDspStatusCallback = EngineManager.getInstance().getEngineCallback().createNativeAudioProcessStatusCallbackFromAudioRecording(statusCallback);

        ret = audioRecording.startMicrophoneRecording(nativeMicRecordingCallbackFromAudioRecording, nativeAudioDspStatusCallback, audioRecordingConfig);
        // On failure the device is stopped and both handles destroyed and zeroed; the flags stay
        // false, so a retry is allowed.
        if (ret != 0) {
            Logger.e(TAG, "startMicrophoneDeviceAndRecording failed, startMicrophoneRecording ret: " + ret);
            // Clean up
            audioRecording.stopMicrophoneDevice();

            EngineManager.getInstance().getEngineCallback().destroyNativeMicRecordingCallbackFromAudioRecording(nativeMicRecordingCallbackFromAudioRecording);
            nativeMicRecordingCallbackFromAudioRecording = 0;


            EngineManager.getInstance().getEngineCallback().destroyNativeAudioProcessStatusCallbackFromAudioRecording(nativeAudioDspStatusCallback);
            nativeAudioDspStatusCallback = 0;

            return -1;
        }

        isMicRecording = true;
        micDeviceStarted = true;
        return 0;
    }

    /**
     * Returns an empty info when nothing is running. Otherwise it stops the device before the
     * recording, takes the info from the recording stop, destroys both handles and clears both
     * flags.
     */
    public RecordingMicrophoneInfo stopMicrophoneDeviceAndRecording() {
        if (!isMicRecording && !micDeviceStarted) {
            return new RecordingMicrophoneInfo();
        }

        audioRecording.stopMicrophoneDevice();

        RecordingMicrophoneInfo info = audioRecording.stopMicrophoneRecording();

        EngineManager.getInstance().getEngineCallback().destroyNativeMicRecordingCallbackFromAudioRecording(nativeMicRecordingCallbackFromAudioRecording);
        nativeMicRecordingCallbackFromAudioRecording = 0;

        EngineManager.getInstance().getEngineCallback().destroyNativeAudioProcessStatusCallbackFromAudioRecording(nativeAudioDspStatusCallback);
        nativeAudioDspStatusCallback = 0;

        isMicRecording = false;
        micDeviceStarted = false;
        return info;
    }

    /**
     * Forwards only while isMicRecording is set; otherwise it returns an empty info without
     * touching audioRecording.
     */
    public RecordingMicrophoneInfo resetMicrophoneRecording() {
        if (!isMicRecording) {
            return new RecordingMicrophoneInfo();
        }

        return audioRecording.resetMicrophoneRecording();
    }

    /**
     * Forwards directly; it relies on audioRecording existing, which holds only between init and
     * release.
     */
    public int getAudioRecordingLevel() {
        return audioRecording.getAudioRecordingLevel();
    }
}
