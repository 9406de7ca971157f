/*
 * Single-method listener reporting a request id and whether it succeeded.
 */
package com.elmedor.audio.tts;

public interface CompletionListener {
    void onComplete(long reqId, boolean success);
}
