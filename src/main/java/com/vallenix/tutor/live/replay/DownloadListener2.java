/*
 * Callbacks a download job reports through, covering start, downloading, progress, error and final
 * result, plus a cancellation query.
 */
package com.vallenix.tutor.live.replay;

import com.vallenix.tutor.live.LiveAndroid;

import org.jetbrains.annotations.Nullable;

public interface DownloadListener2<Params, Progress, Result> {
    void onStart();

    void onError(@Nullable LiveAndroid.ErrorType type, @Nullable String message);

    void onDownloading();

    void onProgressUpdate();

    void onResult(Result result, @Nullable ReplayOfflineDownloadTask.Error error);

    boolean isCancelled();
}
