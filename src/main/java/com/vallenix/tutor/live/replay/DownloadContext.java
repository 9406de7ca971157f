/*
 * Holds the state of one offline download: the episode id, offline flag, listener, logger, and
 * replay info and resources filled in later. Its static helpers turn each failure into a
 * DownloadErrorException carrying an error type and message: a cancellation check, extraction of a
 * response body, and a file write through a temporary file.
 */
package com.vallenix.tutor.live.replay;

import com.vallenix.tutor.live.LiveAndroid;
import com.vallenix.tutor.live.common.data.course.Episode;
import com.vallenix.tutor.live.common.data.episode.EpisodeReplayInfoV2;
import com.vallenix.tutor.live.common.util.FileUtils2;
import com.vallenix.tutor.live.frog.FrogLogger;
import com.vallenix.tutor.live.module.keynote.DynamicContentResourceInfo;

import java.io.File;
import java.io.IOException;
import java.util.List;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;

public final class DownloadContext {
    @Nullable
    public EpisodeReplayInfoV2 replayInfo;
    @Nullable
    public List<DynamicContentResourceInfo> resources;
    public final boolean offline;
    public final int episodeId;
    @NotNull
    public final DownloadListener2<?, Long, Boolean> task;
    @NotNull
    public final FrogLogger logger;

    public DownloadContext(@NotNull Episode episode, boolean offline, @NotNull DownloadListener2<?, Long, Boolean> listener) {
        this.offline = offline;
        this.task = listener;
        this.episodeId = episode.id;
        episode.getTeamId();
        this.logger = FrogLogger.create();
    }

    /**
     * Meant to be called between download steps; it throws taskCancelled as soon as the listener
     * reports cancellation.
     */
    public final void checkCancelled() throws ReplayOfflineDownloadTask.DownloadErrorException {
        if (this.task.isCancelled()) {
            throw createException(LiveAndroid.ErrorType.taskCancelled, "downloadTaskCancelled");
        }
    }

    @NotNull
    @JvmStatic
    public static final <T> T parseBody(@NotNull Response<T> response, @NotNull String errorPrefix) throws ReplayOfflineDownloadTask.DownloadErrorException {
        // A success with a body returns it, and a success with a null body fails as
        // "prefix:parseError". A failed status fails as "prefix:ResponseCode: 404", for example;
        // both use networkError.
        if (response.isSuccessful()) {
            T body = response.body();
            if (body != null) {
                return body;
            }
            throw createException(LiveAndroid.ErrorType.networkError, errorPrefix + ":parseError");
        }
        LiveAndroid.ErrorType errorType = LiveAndroid.ErrorType.networkError;
        StringBuilder message = new StringBuilder(errorPrefix).append(":ResponseCode: ");
        int code = response.code();
        throw createException(errorType, message.append(code).toString());
    }

    // Writes to a temporary file first and renames it over the target.
    @JvmStatic
    public static final void writeFileAtomically(@Nullable String targetPath, @Nullable byte[] data) throws ReplayOfflineDownloadTask.DownloadErrorException {
        // The message then reads "nullPathFail:null".
        if (targetPath == null) {
            throw createException(LiveAndroid.ErrorType.fileOpsError, "nullPathFail:" + targetPath);
        }
        File targetFile = new File(targetPath);
        // Any existing target is removed first so the rename is not blocked by it.
        targetFile.delete();
        // The temporary name appends ".offline.tmp", e.g. "a/b.dat" becomes "a/b.dat.offline.tmp".
        File tmpFile = new File(targetPath + ".offline.tmp");
        try {
            FileUtils2.writeBytes(tmpFile, data);
        } catch (IOException e) {
            throw createException(LiveAndroid.ErrorType.fileOpsError, e.getMessage());
        }
        if (!tmpFile.renameTo(targetFile)) {
            throw createException(LiveAndroid.ErrorType.fileOpsError, "renameFail:" + targetPath);
        }
    }

    @NotNull
    @JvmStatic
    public static final ReplayOfflineDownloadTask.DownloadErrorException createException(
            @NotNull LiveAndroid.ErrorType errorType,
            @Nullable String message) {
        // Wraps the type and message in an Error, with a null cause.
        return new ReplayOfflineDownloadTask.DownloadErrorException(new ReplayOfflineDownloadTask.Error(errorType, message), null);
    }
}
