/*
 * Fetches the vote info for the current replay and stores it as UTF-8 JSON in a file named by the
 * replay id and data version. It runs only when DataVersionChecker accepts the replay's data
 * version; otherwise the unit returns without making a request or writing a file. Errors from the
 * request, the parsing or the write are logged and swallowed. Only the cancellation check ahead of
 * the try can throw out of doExecute.
 */
package com.vallenix.tutor.live.replay.unit.sync;

import com.vallenix.tutor.live.common.data.episode.EpisodeReplayInfoV2;
import com.vallenix.tutor.live.data.ballot.VoteInfo;
import com.vallenix.tutor.live.frog.FrogLogger;
import com.vallenix.tutor.live.helper.DataVersionChecker;
import com.vallenix.tutor.live.helper.ReplayFileHelper;
import com.vallenix.tutor.live.network.api.BallotApi;
import com.vallenix.tutor.live.replay.DownloadContext;
import com.vallenix.tutor.live.replay.ReplayOfflineDownloadTask;
import com.vallenix.tutor.live.replay.unit.ReplayTaskBase;
import com.elmedor.android.common.helper.JsonHelper;

import java.io.IOException;

import kotlin.Unit;
import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;

/**
 * 下载答题器相关的同步单元
 */
public final class VoteInfoSync extends ReplayTaskBase {
    public VoteInfoSync(@NotNull DownloadContext downloadContext) {
        super(downloadContext);
    }
    @Override
    public Object doExecute() throws ReplayOfflineDownloadTask.DownloadErrorException {
        final EpisodeReplayInfoV2 currentReplayInfo = replayOwner.replayInfo;
        if (currentReplayInfo != null) {
            // 下载答题卡的内容
            replayOwner.checkCancelled();
            // An unsupported data version is skipped silently, with no log entry.
            if (DataVersionChecker.isSupported(currentReplayInfo.getDataVersion())) {
                try {
                    @NotNull final VoteInfo voteInfo = (VoteInfo) DownloadContext.parseBody(new BallotApi()
                            .fetchVoteInfo(currentReplayInfo.getId()).execute(), "createVoteInfo");
                    ReplayFileHelper fileHelper = ReplayFileHelper.INSTANCE;
                    String fileName = fileHelper.getVersionedFileName(currentReplayInfo.getId(),
                            currentReplayInfo.getDataVersion(),  "voteInfo");

                    // JsonHelper turns the parsed VoteInfo back into a JSON string, and its UTF-8
                    // bytes are what goes to disk.
                    String voteInfoContentJsonString = JsonHelper.toJson(voteInfo);

                    byte[] voteInfoContent = voteInfoContentJsonString.getBytes(Charsets.UTF_8);

                    DownloadContext.writeFileAtomically(fileName, voteInfoContent);
                } catch(Exception e) {
                    // http 错误再报一次
                    if (e instanceof ReplayOfflineDownloadTask.DownloadErrorException ||
                            e instanceof IOException) {
                        // IO and download errors are reported twice: once as httpServerError with
                        // the episode id, then together with all other failures under
                        // loadVoteInfoError.
                        replayOwner.logger
                                .withValue("episodeId", replayOwner.episodeId)
                                .error("httpServerError");
                    }
                    FrogLogger.Companion.create().logger.withValue("errMsg", e.getMessage())
                            .error("/replayOfflineDownloadTask/loadVoteInfoError");
                }
            }
        }
        return Unit.INSTANCE;
    }
}
