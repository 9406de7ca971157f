/*
 * Callback contract for reporting progress, total size, and a possibly null error type from replay
 * work.
 */
package com.vallenix.tutor.live.replay.unit;

import com.vallenix.tutor.live.LiveAndroid;

import org.jetbrains.annotations.Nullable;

public interface ReplayProgressListener {

    void onProgress(long progress);

    void onTotalSize(long totalSize);

    void onError(@Nullable LiveAndroid.ErrorType type);
}
