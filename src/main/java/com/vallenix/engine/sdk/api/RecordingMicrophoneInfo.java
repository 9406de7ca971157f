/*
 * Holds one set of microphone recording statistics plus an error code and a bitmask of hints. All
 * of it is filled by a single setProperties call and read back through getters. The error
 * constants are plain values 0 to 4, one of which is stored in recordingErrorCode. The info
 * constants are distinct powers of two that can be OR-ed together into recordingInfo. A fresh
 * instance reads as all zero and false, which matches RECORDING_ERROR_NORMAL with no info flags
 * set.
 */
package com.vallenix.engine.sdk.api;

public class RecordingMicrophoneInfo {

    /**
     * These codes are exclusive values held in one int, so compare getRecordingErrorCode() with ==
     * rather than with a bit test.
     */
    public static final int RECORDING_ERROR_NORMAL = 0;
    public static final int RECORDING_ERROR_PCM_DURATION_ZERO = 1;
    public static final int RECORDING_ERROR_ENCODED_ENERGY_ZERO = 2;
    public static final int RECORDING_ERROR_ENCODED_VAD_ZERO = 3;
    public static final int RECORDING_ERROR_ENCODED_DURATION_LESS_THAN_128MS = 4;

    /**
     * These are bit flags; test each one with (getRecordingInfo() & FLAG) != 0. For example, a
     * value of 10 is 8 | 2, meaning RECORDING_INFO_STARTTIME_MORE_THAN_3S and
     * RECORDING_INFO_PCM_ENEGY_LESS_THAN_1000 are both set.
     */
    public static final int RECORDING_INfO_ENCODED_DURATION_LESS_THAN_512MS = 1; // 0b0000,0001
    public static final int RECORDING_INFO_PCM_ENEGY_LESS_THAN_1000 = 1 << 1; // 0b0000,0010
    public static final int RECORDING_INFO_ENCODED_VAD_DURATION_LESS_THAN_512MS = 4; // 0b0000, 0100
    public static final int RECORDING_INFO_STARTTIME_MORE_THAN_3S = 8;
    public static final int RECORDING_INFO_INTERRUPTION = 16;

    private int encodedRecordedMs;  // AAC录制总时间
    private int encodedVoiceActivityMs; // 含声音的AAC录制时间
    private int encodedNonZeroSampleCount; // AAC数据的非0值的比例
    private int pcmRecordingSampleCount; // 0-32767, 32767 对应0db
    private int pcmRecordingSampleMax; // PCM的最大值
    private int recordingStartTimeMs;
    private boolean startDurationInterruption; // 开始录音3秒后发生中断
    private boolean interruptionAfterStart; // 开始录音3秒内发生中断
    private int recordingErrorCode; // 录音的错误码
    private int recordingInfo; // 录音的提示信息


    public int getEncodedNonZeroSampleCount() {
        return encodedNonZeroSampleCount;
    }

    public int getEncodedRecordedMs() {
        return encodedRecordedMs;
    }

    public int getEncodedVoiceActivityMs() {
        return encodedVoiceActivityMs;
    }

    public boolean getInterruptionAfterStart() {
        return interruptionAfterStart;
    }

    /// 0-32767, 32767 对应0db
    public int getPcmRecordingSampleCount() {
        return pcmRecordingSampleCount;
    }

    public int getPcmRecordingSampleMax() {
        return pcmRecordingSampleMax;
    }

    public int getRecordingErrorCode() {
        return recordingErrorCode;
    }

    public int getRecordingInfo() {
        return recordingInfo;
    }

    public int getRecordingStartTimeMs() {
        return recordingStartTimeMs;
    }

    public boolean getStartDurationInterruption() {
        return startDurationInterruption;
    }

    /**
     * Overwrites all ten fields at once with no range checks. The two booleans sit next to each
     * other in positions seven and eight, so swapping startDurationInterruption and
     * interruptionAfterStart at a call site still compiles.
     */
    public void setProperties(int encodedRecordedMs,
                              int encodedVoiceActivityMs,
                              int encodedNonZeroSampleCount,
                              int pcmRecordingSampleCount,
                              int pcmRecordingSampleMax,
                              int recordingStartTimeMs,
                              boolean startDurationInterruption,
                              boolean interruptionAfterStart,
                              int recordingErrorCode,
                              int recordingInfo) {
        this.encodedRecordedMs = encodedRecordedMs;
        this.encodedVoiceActivityMs = encodedVoiceActivityMs;
        this.encodedNonZeroSampleCount = encodedNonZeroSampleCount;
        this.pcmRecordingSampleCount = pcmRecordingSampleCount;
        this.pcmRecordingSampleMax = pcmRecordingSampleMax;
        this.recordingStartTimeMs = recordingStartTimeMs;
        this.startDurationInterruption = startDurationInterruption;
        this.interruptionAfterStart = interruptionAfterStart;
        this.recordingErrorCode = recordingErrorCode;
        this.recordingInfo = recordingInfo;
    }
}
