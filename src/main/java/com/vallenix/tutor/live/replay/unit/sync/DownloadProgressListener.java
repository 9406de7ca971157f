package com.vallenix.tutor.live.replay.unit.sync;

import com.vallenix.tutor.live.network.ProgressReporter;
import com.vallenix.tutor.live.replay.DownloadContext;
import com.vallenix.tutor.live.replay.ReplayOfflineDownloadTask;

/**
 * 下载文件进度监听器
 */
public final class DownloadProgressListener extends ProgressReporter {
    public final ChunkSyncUnit progress;
    public final DownloadContext replayContext;

    public DownloadProgressListener(ChunkSyncUnit progress, DownloadContext replayContext) {
        // Passes 50 * 1024 = 51200 to ProgressReporter.
        super(50 * 1024L);
        this.progress = progress;
        this.replayContext = replayContext;
    }


    @Override
    public void onProgress(long downloaded, long total, boolean done) {
        if (done) {
            progress.existingBytesLazy.getValue().addAndGet(total);
            // 单次执行完成之后downloadedBytes重置为0方便计算已下载的总bytes数
            progress.downloadedBytes.set(0L);
        } else {
            progress.downloadedBytes.set(downloaded);
        }
        // The speed is sampled before the progress is published, as the other units do.
        replayContext.task.onProgressUpdate();
        replayContext.task.onStart();
        // A cancelled task stops the chunk in flight as the unit stops between chunks; onProgress
        // declares no exception, so taskCancelled is rethrown unchanged and the unit deletes the
        // partial file.
        try {
            replayContext.checkCancelled();
        } catch (ReplayOfflineDownloadTask.DownloadErrorException e) {
            throw DownloadProgressListener.<RuntimeException>sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
