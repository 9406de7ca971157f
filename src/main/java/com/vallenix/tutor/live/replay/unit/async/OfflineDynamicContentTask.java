/*
 * Downloads an episode's dynamic content resources for offline replay and reports back to the
 * owning context's task. execute turns each resource into a DynamicContentInfo and keeps those
 * whose files are missing. It groups them into a DynamicContentBatch and enqueues one download
 * task per batch entry with DownloadManager, returning before the downloads finish. The shared
 * listener then raises progress, marks the task finished on completion, or cancels the batch and
 * forwards a mapped error type. cancel stops every download queued on the batch's task queue and
 * drops the batch.
 */
package com.vallenix.tutor.live.replay.unit.async;

import com.vallenix.tutor.live.LiveAndroid;
import com.vallenix.tutor.live.download.DownloadException;
import com.vallenix.tutor.live.download.DownloadListener;
import com.vallenix.tutor.live.download.DownloadManager;
import com.vallenix.tutor.live.download.DownloadPriority;
import com.vallenix.tutor.live.download.dynamiccontent.DynamicContentBatch;
import com.vallenix.tutor.live.download.dynamiccontent.DefaultDynamicContentCallback;
import com.vallenix.tutor.live.download.dynamiccontent.DynamicContentDownloadTask;
import com.vallenix.tutor.live.download.dynamiccontent.data.DelegatingContentInfo;
import com.vallenix.tutor.live.download.dynamiccontent.data.DynamicContentInfo;
import com.vallenix.tutor.live.module.keynote.DynamicContentResourceInfo;
import com.vallenix.tutor.live.replay.DownloadContext;
import com.vallenix.tutor.live.replay.DownloadListener2;
import com.vallenix.tutor.live.replay.ReplayOfflineDownloadTask;
import com.vallenix.tutor.live.replay.unit.ReplayTask;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OfflineDynamicContentTask implements ReplayTask {

    @NotNull
    public final DownloadContext replayOwner;
    public boolean finished;
    /**
     * The highest downloaded byte count reported so far; onProgress never lowers it.
     */
    public long progress;
    @Nullable
    public DynamicContentBatch downloader;
    @NotNull
    public final DownloadListener listener;

    public OfflineDynamicContentTask(@NotNull DownloadContext replayOwner) {
        this.replayOwner = replayOwner;
        listener = new DownloadListener() {
            @Override
            public void onProgress(final long downloadedBytes) {
                final DownloadListener2<?, Long, Boolean> listener = replayOwner.task;
                // Once the owner task is cancelled, progress events report a false result with a
                // taskCancelled error instead of updating progress.
                if (listener.isCancelled()) {
                    final ReplayOfflineDownloadTask.Error error =
                            new ReplayOfflineDownloadTask.Error(LiveAndroid.ErrorType.taskCancelled, "task cancelled");
                    listener.onResult(Boolean.FALSE, error);
                } else {
                    // Keeps progress from going down: after reports of 300 and then 200 bytes,
                    // progress stays at 300.
                    if (downloadedBytes > progress) {
                        progress = downloadedBytes;
                    }
                    listener.onProgressUpdate();
                    listener.onStart();
                }
            }

            @Override
            public void onComplete() {
                finished = true;
                replayOwner.task.onDownloading();
            }

            @Override
            public void onError(@Nullable DownloadException exception) {
                // Cancels the remaining downloads in the batch first, so one failure stops the
                // rest.
                OfflineDynamicContentTask.this.cancel();
                final DownloadListener2<?, Long, Boolean> listener = replayOwner.task;
                LiveAndroid.ErrorType errorType = null;
                // A null exception or a null error type leaves errorType null, and that null is
                // still forwarded; any type not listed below maps to unknown.
                if (exception != null && exception.errorType != null) {
                    switch (exception.errorType) {
                        case fullDiskError:
                            errorType = LiveAndroid.ErrorType.fullDiskError;
                            break;
                        case fileOpsError:
                            errorType = LiveAndroid.ErrorType.fileOpsError;
                            break;
                        case networkError:
                            errorType = LiveAndroid.ErrorType.networkError;
                            break;
                        case fileVerifyError:
                            errorType = LiveAndroid.ErrorType.fileVerifyError;
                            break;
                        case taskCancelled:
                            errorType = LiveAndroid.ErrorType.taskCancelled;
                            break;
                        default:
                            errorType = LiveAndroid.ErrorType.unknown;
                            break;
                    }
                }
                listener.onError(errorType, "DynamicContent");
            }
        };
    }

    @Override
    public boolean isFinished() {
        return finished;
    }

    @Override
    public long getProgress() {
        return progress;
    }

    @Override
    public Object execute() throws ReplayOfflineDownloadTask.DownloadErrorException {
        final List<DynamicContentResourceInfo> resources = replayOwner.resources;
        // Resources must be loaded before execute runs; a null list is reported as a network
        // error.
        if (resources == null) {
            throw DownloadContext.createException(LiveAndroid.ErrorType.networkError, "episodeReplayInfo Not Ready!");
        }

        // With nothing to download, the task finishes at once and notifies the owner directly,
        // without building a batch.
        if (resources.isEmpty()) {
            finished = true;
            replayOwner.task.onDownloading();
            return kotlin.Unit.INSTANCE;
        }

        final int episodeId = replayOwner.episodeId;
        final DownloadListener listener = this.listener;
        // collectionSizeOrDefault uses the list's size as the initial capacity, or 10 if the
        // argument is not a Collection.
        final ArrayList<DynamicContentInfo> dynamicContentInfos = new ArrayList<DynamicContentInfo>(
                CollectionsKt.collectionSizeOrDefault(resources, 10));
        for (final DynamicContentResourceInfo plugin : resources) {
            dynamicContentInfos.add(new DynamicContentInfo(plugin.getResourceId(),
                    true, replayOwner.episodeId));
        }
        ArrayList notDownloaded = new ArrayList();
        for (final DynamicContentInfo it : dynamicContentInfos) {
            // Files already on disk are skipped, so running execute again fetches only what is
            // missing.
            if (!it.isFileExist()) {
                notDownloaded.add(it);
            }
        }
        final ArrayList listOfUnDownloaded = notDownloaded;
        final DefaultDynamicContentCallback callback = new DefaultDynamicContentCallback("offline");
        final DynamicContentBatch downloader = this.downloader =
                new DynamicContentBatch(episodeId, listOfUnDownloaded, listener, callback);
        // Resets the batch's byte count before any task starts.
        downloader.downloadedBytes = 0;
        if (!downloader.getTasks().isEmpty()) {
            final Iterable tasks = downloader.getTasks();
            final ArrayList downloadTasks =
                    new ArrayList(CollectionsKt.collectionSizeOrDefault(tasks, 10));
            for (final DelegatingContentInfo item : (Iterable<DelegatingContentInfo>) tasks) {
                final DelegatingContentInfo dynamicInfo = item;
                // Each download task shares the batch's task queue, which cancel uses to cancel
                // them together. Each task reports through the batch's internal listener and runs
                // at MEDIUM priority.
                final Object downloadTask = new DynamicContentDownloadTask(downloader.batchId, dynamicInfo,
                        downloader.taskQueue, DownloadPriority.MEDIUM, downloader.internalListener,
                        downloader.callback);
                downloadTasks.add(downloadTask);
            }
            DownloadManager.enqueueAll((List)downloadTasks);
            // Returns once the tasks are queued; completion arrives later through
            // listener.onComplete.
            return kotlin.Unit.INSTANCE;
        } else {
            if (listener != null) {
                // When the batch has no tasks, completion is signalled right away, so the owner is
                // still notified through onDownloading.
                listener.onComplete();

            }
            return kotlin.Unit.INSTANCE;
        }
    }

    @Override
    public void cancel() {
        final DynamicContentBatch downloader = this.downloader;
        if (downloader != null) {
            // Cancelling does not reset progress or finished; only the batch's byte count and its
            // queued downloads are cleared.
            downloader.downloadedBytes = 0;
            DownloadManager.cancelByTarget(downloader.taskQueue);
        }
        // Clearing the batch makes a second cancel a no-op.
        this.downloader = null;
    }
}
