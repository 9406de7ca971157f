/*
 * Two callbacks: a final AudioPlayResult per request and session, and progress updates with index,
 * fraction and position.
 */
package com.elmedor.audio.tts;

import org.jetbrains.annotations.NotNull;

public interface PlayListener {
    void onPlayResult(long reqId, int sessionId, int total, @NotNull AudioPlayResult reason);

    void onProgress(long reqId, int index, int total, float progress, long curPos);
}
