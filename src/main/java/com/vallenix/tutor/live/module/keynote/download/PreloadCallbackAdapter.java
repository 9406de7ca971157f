/*
 * Download listener bound to one pending downloader. On success or failure it first removes every
 * matching pending entry, then forwards to the downloader's listener if one is set. Starts are
 * forwarded and progress is ignored.
 */
package com.vallenix.tutor.live.module.keynote.download;

import com.vallenix.tutor.live.LiveAndroid;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 把下载结果转发给 PendingDownloader 的监听，并从待下载列表中移除对应资源
 */
public final class PreloadCallbackAdapter implements KeynoteDownloadManager.DownloadListener2 {
  public final PendingDownloader owner;

  @Override
  public void onProgress(long current, long total, boolean isPartial) {
  }

  @Override
  public void onSuccess(int taskId, @NotNull String id, @NotNull String path, boolean isPartial) {
    List pending = owner.pending;
    if (pending != null) {
      // removeAll drops every entry the id matcher accepts, not just the first match.
      CollectionsKt.removeAll(pending, new ResourceIdMatcher2(id));
    }

    PendingDownloader.Listener l = owner.listener;
    if (l != null) {
      l.onResult(taskId, id, isPartial);
    }

  }

  @Override
  public void onFailure(int taskId, @NotNull String id, @NotNull String path,
                        @NotNull LiveAndroid.ErrorType error, @Nullable String message, int extra) {
    List pending = owner.pending;
    if (pending != null) {
      // Failures clear the entry just as successes do; only the forwarded callback differs.
      CollectionsKt.removeAll(pending, new ResourceIdMatcher2(id));
    }

    PendingDownloader.Listener l = owner.listener;
    if (l != null) {
      l.onError(taskId, id, error);
    }

  }

  @Override
  public void onStart(int taskId, @NotNull String id) {
    PendingDownloader.Listener l = owner.listener;
    if (l != null) {
      l.onStart(taskId, id);
    }

  }

  public PreloadCallbackAdapter(PendingDownloader owner) {
    super();
    this.owner = owner;
  }
}
