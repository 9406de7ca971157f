/*
 * Wraps a download listener for an online keynote downloader. Success and failure both add the
 * resource id to the owner queue's completed collection before forwarding. Progress and start are
 * forwarded unchanged. The delegate may be null, in which case only the completed bookkeeping
 * happens.
 */
package com.vallenix.tutor.live.module.keynote.download;

import com.vallenix.tutor.live.LiveAndroid;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 统计回调装饰器
 **/
public final class ProgressCallbackWrapper implements KeynoteDownloadManager.DownloadListener2 {
    public final KeynoteDownloadManager.DownloadListener2 delegate;

    public final OnlineKeynoteDownloader owner;

    public ProgressCallbackWrapper(final OnlineKeynoteDownloader owner, final KeynoteDownloadManager.DownloadListener2 delegate) {
        super();
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public void onProgress(final long current, final long total, final boolean isPartial) {
        if (delegate != null) {
            delegate.onProgress(current, total, isPartial);
        }
    }

    @Override
    public void onSuccess(final int taskId, @NotNull final String id, @NotNull final String path, final boolean isPartial) {
        // Recorded before the delegate runs, so the delegate already finds the id among the
        // completed ones.
        owner.queue.getCompleted().add(id);
        if (delegate != null) {
            delegate.onSuccess(taskId, id, path, isPartial);
        }
    }

    @Override
    public void onFailure(final int taskId, @NotNull final String id, @NotNull final String path,
                          @NotNull final LiveAndroid.ErrorType error, @Nullable final String message, final int extra) {
        // Failed ids go into the same collection as successful ones, so that collection cannot
        // tell the two apart.
        owner.queue.getCompleted().add(id);
        if (delegate != null) {
            delegate.onFailure(taskId, id, path, error, message, extra);
        }
    }

    @Override
    public void onStart(final int taskId, @NotNull final String id) {
        if (delegate != null) {
            delegate.onStart(taskId, id);
        }
    }
}
