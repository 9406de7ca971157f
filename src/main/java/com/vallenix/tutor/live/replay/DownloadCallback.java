/*
 * Adapts DownloadListener2 callbacks onto a ReplayOfflineDownloadTask. Start and downloading
 * events are forwarded. An error cancels the task and notifies its listener. Progress updates
 * sample the transfer speed, and the final result stores the error and runs the task's
 * onPostExecute. Cancellation is read from the task.
 */
package com.vallenix.tutor.live.replay;

import com.vallenix.tutor.live.LiveAndroid;
import com.elmedor.pigeon.module.live.offlinecache.OfflineCacheModule;

import org.jetbrains.annotations.Nullable;

public final class DownloadCallback implements DownloadListener2 {
    public final ReplayOfflineDownloadTask task;

    public DownloadCallback(ReplayOfflineDownloadTask task) {
        this.task = task;
    }

    @Override
    public void onStart() {
        ReplayOfflineDownloadTask.notifyStart(task);
    }

    @Override
    public void onError(@Nullable LiveAndroid.ErrorType errorType, @Nullable String errorMsg) {
        ReplayOfflineDownloadTask task = this.task;
        // Cancels without interrupting before the listener hears about the error.
        task.cancel(false);
        if (task.listener != null) {
            ((OfflineCacheModule) task.listener).onDownloadError(task.context.episodeId, errorType);
        }
        // A cancellation is reported to the listener but not logged as an error.
        if (errorType != LiveAndroid.ErrorType.taskCancelled) {
            task.context.logger.withValue("episodeId", task.context.episodeId).error(errorMsg);
        }
    }

    @Override
    public void onDownloading() {
        task.notifyDownloading();
    }

    // Samples the download speed at most once per second.
    @Override
    public void onProgressUpdate() {
        ReplayOfflineDownloadTask task = this.task;
        if (System.currentTimeMillis() - task.lastSampleTime >= 1000) {
            long currentProgress = task.currentProgress();
            // On the first sample, lastSampleTime is 0, so the elapsed-time check passes; this
            // only records a baseline and sets no speed.
            if (task.lastSampleTime == 0) {
                task.lastSampleTime = System.currentTimeMillis();
                task.lastSampleBytes = currentProgress;
                return;
            }
            long currentTime = System.currentTimeMillis();
            // Bytes per second, using integer division; the +1 keeps the divisor nonzero. Example:
            // 500000 more bytes over 1000 ms gives 500000000 / 1001 = 499500.
            long currentSpeed = ((currentProgress - task.lastSampleBytes) * 1000) / ((currentTime - task.lastSampleTime) + 1);
            task.speed = currentSpeed;
            task.lastSampleTime = currentTime;
            task.lastSampleBytes = currentProgress;
        }
    }

    @Override
    public void onResult(Object result, ReplayOfflineDownloadTask.Error error) {
        // result must be a non-null Boolean; unboxing a null throws NullPointerException.
        boolean success = ((Boolean) result).booleanValue();
        this.task.error = error;
        this.task.onPostExecute(success);
    }

    @Override
    public boolean isCancelled() {
        return this.task.isCancelled();
    }
}
