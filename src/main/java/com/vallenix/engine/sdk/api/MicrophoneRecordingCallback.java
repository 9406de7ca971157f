/*
 * Delivers recorded microphone audio as PCM, Opus, Isac or AAC byte buffers with sizes, plus a
 * no-speech timeout notice.
 */
package com.vallenix.engine.sdk.api;

public interface MicrophoneRecordingCallback {

    void onNoSpeechTimeoutEvent();

    void onMicrophoneRecordedPcmData(byte[] pcm, int size);

    void onMicrophoneRecordedOpusData(byte[] opus, int size, int pcmSize);

    void onMicrophoneRecordedIsacData(byte[] isac, int size, int pcmSize);

    void onMicrophoneRecordedAacData(byte[] aac, int size, int pcmSize);

}
