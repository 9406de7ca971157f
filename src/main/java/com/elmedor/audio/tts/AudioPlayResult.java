/*
 * Outcome of a playback attempt, as reported through PlayListener.onPlayResult.
 */
package com.elmedor.audio.tts;

public enum AudioPlayResult {
    SUCCESS,
    FAILED,
    NOT_EXIST
}
