/*
 * Download task group for one episode's keynote resources, queued at normal priority with the
 * shared download manager. Each time the manager asks for a target, the task either points its
 * current id at the head of the pending list or, when the list is empty, finalizes. Finalizing
 * reports the total bytes, handles each completed file and removes the group from the manager. The
 * listener shrinks the pending list and tracks completed paths and bytes.
 */
package com.vallenix.tutor.live.module.keynote.download;

import com.vallenix.tutor.live.LiveAndroid;
import com.vallenix.tutor.live.helper.ReplayFileHelper;
import com.vallenix.tutor.live.module.keynote.ResourceInfo;
import com.vallenix.tutor.live.replay.unit.Cancellable;
import com.vallenix.tutor.live.replay.unit.ReplayProgressListener;
import com.vallenix.tutor.live.common.util.FileUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class KeynoteResourceTask extends KeynoteDownloadManager.TaskGroup
    implements KeynoteDownloadManager.DownloadTarget, Cancellable {

  public final int taskId;

  @NotNull
  public final List<String> pendingUrls;

  @NotNull
  public final List<String> completedFiles;

  @Nullable
  public final ReplayProgressListener progressListener;

  /**
   * Empty until the first getDownloadTarget call picks a resource.
   */
  @NotNull
  public String currentResourceId;

  public long downloadedBytes;

  @NotNull
  public final KeynoteDownloadManager.DownloadListener2 callback;

  @Override
  @NotNull
  public String getResourceId() {
    return currentResourceId;
  }

  @Override
  public int getEpisodeId() {
    return taskId;
  }

  @Override
  @Nullable
  public ResourceInfo getResourceInfo(@NotNull String resourceId) {
    // Looks up metadata in the shared index that the constructor's register call filled.
    return KeynoteResourceIndex.resources.get(resourceId);
  }

  @Override
  @NotNull
  public String getDownloadPath(@NotNull String resourceId) {
    // If the target file is absent but the preload cache has the resource, that file is moved into
    // place, so it is not fetched again. The path is returned either way.
    String path = ReplayFileHelper.getResourcePath(taskId, resourceId);
    // 资源已存在，使用已经存在的资源对应的路径
    if (FileUtils2.exists(path)) {
      return path;
    }
    // 移动预下载文件
    File preloadFile = KeynoteCacheHelper.findCachedFile(resourceId);
    if (preloadFile != null) {
      preloadFile.renameTo(new File(path));
    }
    return path;
  }

  @Override
  public void cancel() {
    KeynoteDownloadManager.instance.removeTaskGroup(this);
  }

  @NotNull
  @Override
  public KeynoteDownloadManager.DownloadListener2 getDownloadListener() {
    return callback;
  }

  @Override
  @Nullable
  public KeynoteDownloadManager.DownloadTarget getDownloadTarget() {
    // 检查是否已经完成全部下载
    if (tryFinish()) {
      return null;
    }
    // 开始下载队列中下一个资源
    this.currentResourceId = pendingUrls.get(0);
    return this;
  }

  @Override
  public boolean isReady() {
    // Calling this finalizes a task whose pending list is empty, as a side effect.
    return !tryFinish();
  }

  // region internal

  // 全部资源下载完成时通知进度监听并移出下载队列
  public final boolean tryFinish() {
    if (!pendingUrls.isEmpty()) {
      return false;
    }
    if (progressListener != null) {
      progressListener.onTotalSize(downloadedBytes);
    }
    for (String cachedFile : completedFiles) {
      FileUtils2.handleCompletedFile(cachedFile);
    }
    KeynoteDownloadManager.instance.removeTaskGroup(this);
    return true;
  }
  // endregion

  public void enqueue() {
    KeynoteDownloadManager.instance.addTaskGroup(this);
  }

  public KeynoteResourceTask(int taskId, @NotNull List<String> urls, @Nullable ReplayProgressListener listener) {
    super(KeynoteDownloadManager.PRIORITY.NORMAL);
    this.taskId = taskId;
    this.progressListener = listener;
    // A copy, so removals made by the listener leave the caller's list untouched.
    this.pendingUrls = new ArrayList<>(urls);
    this.completedFiles = new CopyOnWriteArrayList<>();
    this.callback = new KeynoteDownloadManager.DownloadListener2() {
      @Override
      public void onStart(int episodeId, @NotNull String resourceId) {
      }

      @Override
      public void onProgress(long current, long total, boolean isPartial) {
        if (progressListener != null) {
          // Reports bytes from earlier finished files plus progress on the current one. For
          // example, 3 MB finished and 200 KB into the next file reports 3 MB + 200 KB.
          progressListener.onProgress(downloadedBytes + current);
        }
      }

      @Override
      public void onSuccess(int episodeId, @NotNull String resourceId, @NotNull String path, boolean isPartial) {
        pendingUrls.remove(resourceId);
        completedFiles.add(path);
        downloadedBytes += FileUtils2.getSize(new File(path));
        if (progressListener != null) {
          progressListener.onProgress(downloadedBytes);
        }
      }

      @Override
      public void onFailure(int episodeId, @NotNull String resourceId, @NotNull String path,
          @NotNull LiveAndroid.ErrorType error, @Nullable String message, int extra) {
        // A failed id also leaves the pending list, so one failure does not block the rest. It is
        // not added to completedFiles and adds no bytes.
        pendingUrls.remove(resourceId);
        if (progressListener != null) {
          progressListener.onError(error);
        }
      }
    };
    // Registers the copied pending list, not the caller's original.
    KeynoteResourceIndex.register(taskId, pendingUrls);
    this.currentResourceId = "";
  }
}
