/*
 * Static facade over a single lazily created DeviceModule that exposes microphone and speaker
 * levels, mute state, capture-device switching and microphone recording. CreateDeviceModule must
 * succeed first, and until then every other method returns -1, false or null without side effects.
 * Most recording start methods choose between two backends: an audio-engine path that builds an
 * AudioRecordingConfig and calls startMicrophoneDeviceAndRecording, or the DeviceModule's own
 * recording methods. A pair of runtime flags for each interface makes that choice. Stopping, the
 * input level and isAudioRecording then dispatch on device.isUsingAudioEngineRecording().
 */
package com.vallenix.engine.sdk.api;

import com.vallenix.engine.common.EngineParametersGetter;
import com.vallenix.engine.common.Logger;
import com.vallenix.engine.device.DeviceModule;
import com.vallenix.engine.sdk.impl.LiveEngine;
import com.vallenix.engine.sdk.impl.audiotool.AudioRecordingConfig;
import com.vallenix.engine.sdk.impl.audiotool.PipelineType;

public class YLDeviceModule {

    /**
     * All static methods share this field; it is null until CreateDeviceModule succeeds and again
     * after DestroyDeviceModule, and every method checks it first.
     */
    private static DeviceModule device = null;
    private static final String TAG = "YLDeviceModule";

    /**
     * 创建设备模块并初始化
     * @参数  deviceCallback  将一些设备事件回调给业务层
     * @返回  0 为成功
     */
    public static int CreateDeviceModule(YLDeviceCallback deviceCallback) {
        // Repeated creation returns 0 and keeps the existing instance, so a new deviceCallback
        // passed later is ignored.
        if (device != null) {
            return 0;
        }
        Logger.i(TAG, "CreateDeviceModule");
        device = new DeviceModule();
        int ret = device.init(deviceCallback);
        // A negative init result discards the instance, so the next CreateDeviceModule call builds
        // a fresh one instead of returning 0.
        if (ret < 0) {
            device = null;
        }
        return ret;
    }

    /**
     * 销毁设备模块
     * @返回 0 为成功
     */
    public static int DestroyDeviceModule() {
        // Destroying when no module exists returns -1, unlike creation, which treats an existing
        // module as success.
        if (device == null) {
            return -1;
        }
        device.release();
        device = null;
        Logger.i(TAG, "DestroyDeviceModule");
        return 0;
    }

    /**
     * 获取音频输入音量
     */
    public static int getSpeechInputLevel() {
        if (device == null) {
            return -1;
        }
        // The level comes from whichever recorder the device reports as active.
        if (device.isUsingAudioEngineRecording()) {
            return device.getAudioRecordingLevel();
        } else {
            return device.getSpeechInputLevel();
        }
    }

    /**
     * Both flags must be true: the source flag for this interface, whose key appends interfaceName
     * (for example enableUsingAudioEngineRecording_StartRecordingMicrophone4.57.0), and one
     * audio-engine flag shared by all interfaces; if the first is off, the second is never read.
     */
    private static boolean UsingAudioEngineRecordingWithInterface(String interfaceName) {
        boolean on = LiveEngine.getSourceFlag("enableUsingAudioEngineRecording_" + interfaceName);
        if (on) {
            boolean on2 = LiveEngine.getAudioEngineSourceFlag("enableUsingAudioEngine4.54.0");
            return on2;
        }
        return false;
    }

    /**
     * 获取扬声器音量指数
     */
    public static int getSpeechOutputLevel() {
        if (device == null) {
            return -1;
        }
        return device.getSpeechOutputLevel();
    }

    /**
     * 获取扬声器静音状态
     */
    public static boolean getSpeakerMute() {
        if (device == null) {
            return false;
        }
        return device.getSpeakerMute();
    }

    /**
     * 设置扬声器静音
     */
    public static int setSpeakerMute(boolean mute) {
        if (device == null) {
            return -1;
        }
        return device.setSpeakerMute(mute);
    }

    /**
     * 获取麦克风静音状态
     */
    public static boolean getInputMute() {
        if (device == null) {
            return false;
        }
        return device.getInputMute();
    }

    /**
     * 设置麦克风静音
     */
    public static int setInputMute(boolean mute) {
        if (device == null) {
            return -1;
        }
        return device.setInputMute(mute);
    }

    /***
     * 切换采集设备
     */
    public static int setCaptureDevice(boolean switchCamera) {
        if (device == null) {
            return -1;
        }

        return device.setCaptureDevice(switchCamera);
    }

    /**
     * 录制麦克风并混入扬声器数据
     * @参数 callback 录制信息回调
     */
    public static int startRecordingMicrophoneWithSpeakerData(
            MicrophoneRecordingCallback callback) {
        if (device == null) {
            return -1;
        }
        // The engine path records at 16 kHz on the mic-plus-speaker stereo AAC pipeline at 128000
        // bit/s, with playout started at the beginning and no ASR callback; otherwise the legacy
        // method with the same name runs.
        if (UsingAudioEngineRecordingWithInterface("StartRecordingMicrophoneWithSpeakerData4.54.0")) {
            AudioRecordingConfig.Builder builder = new AudioRecordingConfig.Builder();
            builder.setNeedStartPlayoutAtBeginning(true);
            builder.setSampleRate(16000);
            builder.setPipelineType(PipelineType.MIC_AND_SPEAKER_STEREO_AAC_ENCODE);
            builder.setBitRate(128000);
            return device.startMicrophoneDeviceAndRecording(callback, null, builder.build());
        }
        return device.startRecordingMicrophoneWithSpeakerData(callback);
    }

    /**
     * 录制麦克风
     * 带有 aec 选项
     * @参数 callback 录制信息回调
     */

    public static int startRecordingMicrophoneWithAEC(
            MicrophoneRecordingCallback callback, boolean enableAEC) {
        if (device == null) {
            return -1;
        }
        if (UsingAudioEngineRecordingWithInterface("StartRecordingMicrophoneWithAEC4.57.0")) {
            AudioRecordingConfig.Builder builder = new AudioRecordingConfig.Builder();
            builder.setNeedStartPlayoutAtBeginning(true);
            builder.setSampleRate(16000);
            builder.setPipelineType(PipelineType.MIC_3A_AND_AAC_ENCODE);
            // enableAEC picks effect options 0b11111 (31) or 0b10110 (22), and the off value
            // clears the bits worth 1 and 8.
            if (enableAEC) {
                builder.setEffectOptions(0b11111);
            } else {
                builder.setEffectOptions(0b10110);
            }
            return device.startMicrophoneDeviceAndRecording(callback, null, builder.build());
        }
        return device.startRecordingMicrophone(callback, enableAEC);
    }


    /**
     * 录制麦克风
     * @参数 callback 录制信息回调
     */
    public static int startRecordingMicrophone(
            MicrophoneRecordingCallback callback) {
        if (device == null) {
            return -1;
        }
        // This uses the same engine config as startRecordingMicrophoneWithAEC with enableAEC true,
        // and the legacy path also passes true, but this method is gated by its own flag key.
        if (UsingAudioEngineRecordingWithInterface("StartRecordingMicrophone4.57.0")) {
            AudioRecordingConfig.Builder builder = new AudioRecordingConfig.Builder();
            builder.setNeedStartPlayoutAtBeginning(true);
            builder.setSampleRate(16000);
            builder.setPipelineType(PipelineType.MIC_3A_AND_AAC_ENCODE);
            builder.setEffectOptions(0b11111);
            return device.startMicrophoneDeviceAndRecording(callback, null, builder.build());
        }

        return device.startRecordingMicrophone(callback, true);
    }

    /**
     * Only 16000 and 48000 Hz are offered, and getValue supplies the rate handed to the recorder
     * config or the legacy call.
     */
    public enum YLDeviceModuleSampleRate {
        SAMPLE_RATE_16K(16000),
        SAMPLE_RATE_48K(48000);

        private final int value;

        private YLDeviceModuleSampleRate(int value) {
            this.value = value;
        }
        public int getValue() {
            return this.value;
        }
    }

    /**
     *  带 3a 处理的录音，用于 ASR
     */
    public static int startRecordingMicrophoneForASR(
            MicrophoneRecordingCallback callback) {
        if (device == null) {
            return -1;
        }

        // There is no flag check here: this method always uses the audio-engine recorder and
        // ignores the switch for each interface that the other start methods honour.
        AudioRecordingConfig.Builder builder = new AudioRecordingConfig.Builder();
        builder.setNeedStartPlayoutAtBeginning(true);
        builder.setSampleRate(16000);
        builder.setPipelineType(PipelineType.MIC_3A_AND_AAC_ENCODE);
        // The bits are set in order: 1, then 4 always, then 16 unless the DSP-only flag is on,
        // then 8. This gives 0b11101 (29) by default or 0b01101 (13) with the flag, and never the
        // bit worth 2 that 0b11111 includes.
        int options = 0b00000;
        options |= 0b00001;
        if (EngineParametersGetter.isEnable("enableAnsDspOnlyForAsr20250303")) {
            options |= 0b00100;
        } else {
            options |= 0b10100;
        }
        options |= 0b01000;
        builder.setEffectOptions(options);
        return device.startMicrophoneDeviceAndRecording(callback, null, builder.build());
    }

    /**
     * 带有 AEC 等处理的格式录制音频, 便于后续做 ASR 语音编码
     * 只能和  stopRecordingMicrophone 对应
     * 回调录音数据
     *
     * @参数 callback 录制信息回调
     */
    public static int startRecordingWithAECProcess(
            MicrophoneRecordingCallback callback,
            AudioProcessStatusCallback asrCallback) {
        // This overload is shorthand that records at 16 kHz.
        return startRecordingWithAECProcess(YLDeviceModuleSampleRate.SAMPLE_RATE_16K, callback, asrCallback);
    }

    /**
     * 带有 AEC 等处理的格式录制音频, 便于后续做 ASR 语音编码
     * 只能和  stopRecordingMicrophone 对应
     * 回调录音数据
     * @sampleRate 启动的采样率
     * @参数 callback 录制信息回调
     */
    public static int startRecordingWithAECProcess(
            YLDeviceModuleSampleRate sampleRate,
            MicrophoneRecordingCallback callback,
            AudioProcessStatusCallback asrCallback) {
        if (device == null) {
            return -1;
        }

        // The engine path sets only the effect bit worth 1, does not start playout first, and is
        // the only engine start in this class that forwards asrCallback instead of null.
        if (UsingAudioEngineRecordingWithInterface("StartRecordingWithAECProcess4.57.0")) {
            AudioRecordingConfig.Builder builder = new AudioRecordingConfig.Builder();
            builder.setSampleRate(sampleRate.getValue());
            builder.setPipelineType(PipelineType.MIC_3A_AND_AAC_ENCODE);
            builder.setEffectOptions(0b00001);
            return device.startMicrophoneDeviceAndRecording(
                    callback, asrCallback, builder.build());
        }
        // The legacy path reuses the speaker-data recorder and passes asrCallback and the chosen
        // rate.
        return device.startRecordingMicrophoneWithSpeakerData(callback, asrCallback, 0, 3, sampleRate.getValue(), 1);
    }


    /**
     * 停止录制麦克风
     * @返回 RecordingMicrophoneInfo 录制信息
     */
    public static RecordingMicrophoneInfo stopRecordingMicrophone() {
        if (device == null) {
            return null;
        }
        // Dispatch follows device state rather than the flags, so the stop goes to whichever
        // recorder the device reports as in use.
        if (device.isUsingAudioEngineRecording()) {
            return device.stopMicrophoneDeviceAndRecording();
        }
        return device.stopRecordingMicrophone();
    }

    /**
     *  获取当前是否正在录音
     *  调用 stopRecordingMicrophone() 会结束录音
     */
    public static boolean isAudioRecording() {
        if (device == null) {
            return false;
        }

        // This uses the same state-based dispatch as stopRecordingMicrophone.
        if (device.isUsingAudioEngineRecording()) {
            return device.isMicrophoneRecording();
        }

        return device.isAudioRecording();
    }

    /**
     * startRecordingMicrophone 调用后才可以调用的
     * 获取当前录制信息并重置，准备下一次录制
     */
    public static RecordingMicrophoneInfo getRecordInfoAndReset() {
        if (device == null) {
            return null;
        }

        // The choice follows the startRecordingMicrophone flag key rather than device state, so
        // the reset path follows that flag even when recording began through another start method.
        if (UsingAudioEngineRecordingWithInterface("StartRecordingMicrophone4.57.0")) {
            return device.resetMicrophoneRecording();
        }

        return device.getRecordInfoAndReset();
    }

    /**
     * 带有超时的录音，超时时间为 ms
     * 只能和  stopRecordingMicrophone 对应
     * 回调录音数据
     *
     * @参数 ms 超时时间
     * @参数 callback 录制信息回调
     */
    public static int startRecordingMicrophoneTimeout(
            MicrophoneRecordingCallback callback,int ms) {

        if (device == null) {
            return -1;
        }
        // This shares the flag key of startRecordingWithAECProcess. The engine path uses all five
        // effect bits (0b11111) and passes ms unchanged to setVadTimeOutMs.
        if (UsingAudioEngineRecordingWithInterface("StartRecordingWithAECProcess4.57.0")) {

            AudioRecordingConfig.Builder builder = new AudioRecordingConfig.Builder();
            builder.setNeedStartPlayoutAtBeginning(true);
            builder.setSampleRate(16000);
            builder.setPipelineType(PipelineType.MIC_3A_AND_AAC_ENCODE);
            builder.setEffectOptions(0b11111);
            builder.setVadTimeOutMs(ms);
            return device.startMicrophoneDeviceAndRecording(callback, null, builder.build());

        }

        return device.startRecordingMicrophoneWithTimeout(callback, ms);
    }

    /**
     * 录音基础上播放背景音乐，只有麦克风数据
     *
     * @参数 callback 录制信息回调
     */
    public static int startRecordingMicrophoneWithBGM(
            MicrophoneRecordingCallback callback) {
        if (device == null) {
            return -1;
        }

        // The engine path uses the raw-mic AAC pipeline with no effect options and no playout
        // start, and the legacy path passes enableAEC false.
        if (UsingAudioEngineRecordingWithInterface("StartRecordingWithAECProcess4.57.0")) {
            AudioRecordingConfig.Builder builder = new AudioRecordingConfig.Builder();
            builder.setSampleRate(16000);
            builder.setPipelineType(PipelineType.MIC_RAW_AND_AAC_ENCODE);
            return device.startMicrophoneDeviceAndRecording(callback, null, builder.build());
        }

        return device.startRecordingMicrophone(callback, false);
    }

    public static int currentVolumeStreamType() {
        // A result of -1 signals that no device module exists.
        if (device == null) {
            return -1;
        }
        return device.currentVolumeStreamType();
    }
}
