/*
 * Single-method listener taking a request id, session id, total and an isLast flag.
 */
package com.elmedor.audio.tts;

public interface ChunkListener {
    void onChunk(long reqId, int sessionId, int total, boolean isLast);
}
