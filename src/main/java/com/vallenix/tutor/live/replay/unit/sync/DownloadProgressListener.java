package com.vallenix.tutor.live.replay.unit.sync;

import com.vallenix.tutor.live.network.ProgressReporter;
import com.vallenix.tutor.live.replay.DownloadContext;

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
        replayContext.task.onStart();
        replayContext.task.isCancelled();
    }
}
