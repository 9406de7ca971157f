package com.vallenix.tutor.live.replay;

import android.os.AsyncTask;

import com.vallenix.tutor.live.LiveAndroid;
import com.vallenix.tutor.live.common.data.course.Episode;
import com.vallenix.tutor.live.helper.ReplayFileHelper;
import com.vallenix.tutor.live.replay.unit.ReplayTask;
import com.vallenix.tutor.live.replay.unit.async.OfflineDynamicContentTask;
import com.vallenix.tutor.live.replay.unit.async.OfflinePdfDownloadTask;
import com.vallenix.tutor.live.replay.unit.sync.AvatarSync;
import com.vallenix.tutor.live.replay.unit.sync.BizInfoSyncUnit;
import com.vallenix.tutor.live.replay.unit.sync.ChatBallotVoteSync;
import com.vallenix.tutor.live.replay.unit.sync.ChatImageSync;
import com.vallenix.tutor.live.replay.unit.sync.ChatStyleSync;
import com.vallenix.tutor.live.replay.unit.sync.ChunkSyncUnit;
import com.vallenix.tutor.live.replay.unit.sync.ReplayMetaSyncUnit;
import com.vallenix.tutor.live.replay.unit.sync.VoteInfoSync;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Downloads one episode's replay for offline watching. The units run in order on the task's thread
 * (the meta unit first: the others read the replay info it sets); the asynchronous ones (PDFs,
 * dynamic content) report their end later through the context's callback. The episode ends once
 * every unit has finished, or at the first error.
 */
public class ReplayOfflineDownloadTask extends AsyncTask<Void, Long, Boolean> {

    /** Hears one episode's download: its progress (bytes, bytes/s), its end, its failure. */
    public interface Listener {
        void onDownloadProgress(int episodeId, long progress, long speed);

        void onDownloadFinished(int episodeId, boolean success, @Nullable Error error);

        void onDownloadError(int episodeId, @Nullable LiveAndroid.ErrorType errorType);
    }

    @NotNull
    public final DownloadContext context;
    @Nullable
    public final Listener listener;
    public final List<ReplayTask<?>> units = new ArrayList<>();
    @Nullable
    public Error error;
    public long lastSampleTime;
    public long lastSampleBytes;
    public long speed;
    private boolean ended;

    /** [offline] false leaves out the video chunks (a slim replay). */
    public ReplayOfflineDownloadTask(@NotNull Episode episode, boolean offline, @Nullable Listener listener) {
        this.listener = listener;
        this.context = new DownloadContext(episode, offline, new DownloadCallback(this));
        units.add(new ReplayMetaSyncUnit(context));
        units.add(new ChunkSyncUnit(context));
        units.add(new BizInfoSyncUnit(context));
        units.add(new ChatImageSync(context));
        units.add(new ChatStyleSync(context));
        units.add(new VoteInfoSync(context));
        units.add(new ChatBallotVoteSync(context));
        units.add(new AvatarSync(context));
        units.add(new OfflinePdfDownloadTask(context));
        units.add(new OfflineDynamicContentTask(context));
    }

    /** Publishes the bytes downloaded so far. */
    public static void notifyStart(ReplayOfflineDownloadTask task) {
        task.publishProgress(task.currentProgress());
    }

    public long currentProgress() {
        long progress = 0;
        for (ReplayTask<?> unit : units) {
            progress += unit.getProgress();
        }
        return progress;
    }

    /** A unit has finished: once all have, the episode ends with success. */
    public void notifyDownloading() {
        for (ReplayTask<?> unit : units) {
            if (!unit.isFinished()) {
                return;
            }
        }
        // the data's version, written last, marks the episode downloaded: the offline replay reads it to find its files
        if (context.replayInfo != null) {
            try {
                DownloadContext.writeFileAtomically(ReplayFileHelper.filePath(context.episodeId, "dataVersion"),
                        String.valueOf(context.replayInfo.getDataVersion()).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            } catch (DownloadErrorException e) {
                context.task.onError(e.error.type, e.error.message);
                return;
            }
        }
        context.task.onResult(Boolean.TRUE, null);
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        context.task.onStart();
        try {
            for (ReplayTask<?> unit : units) {
                context.checkCancelled();
                unit.execute();
            }
        } catch (DownloadErrorException e) {
            context.task.onError(e.error.type, e.error.message);
            return null;
        } catch (Throwable e) {
            context.task.onError(LiveAndroid.ErrorType.unknown, e.getMessage());
            return null;
        }
        notifyDownloading();
        return null;
    }

    @Override
    protected void onProgressUpdate(Long... values) {
        if (listener != null) {
            listener.onDownloadProgress(context.episodeId, values[0], speed);
        }
    }

    /** The end of the episode, once; null is the background step's return, which ends nothing. */
    @Override
    public void onPostExecute(Boolean success) {
        synchronized (this) {
            if (success == null || ended) {
                return;
            }
            ended = true;
        }
        for (ReplayTask<?> unit : units) {
            if (!unit.isFinished()) {
                unit.cancel();
            }
        }
        if (listener != null) {
            listener.onDownloadFinished(context.episodeId, success, error);
        }
    }

    /** What went wrong: its type and a message for the log. */
    public static final class Error {
        @Nullable
        public final LiveAndroid.ErrorType type;
        @Nullable
        public final String message;

        public Error(@Nullable LiveAndroid.ErrorType type, @Nullable String message) {
            this.type = type;
            this.message = message;
        }
    }

    public static final class DownloadErrorException extends Exception {
        @NotNull
        public final Error error;

        public DownloadErrorException(@NotNull Error error, @Nullable Throwable cause) {
            super(error.message, cause);
            this.error = error;
        }
    }
}
