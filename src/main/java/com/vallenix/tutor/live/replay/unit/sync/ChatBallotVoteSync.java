/*
 * Fetches the chat ballot votes for the current replay, serializes them to JSON and writes them as
 * UTF-8 to a file named by the replay id and data version. The request runs synchronously through
 * execute(), and the file is written with DownloadContext.writeFileAtomically. Failures inside the
 * download are logged and swallowed, so the unit still returns Unit; only the cancellation check
 * can end it with an exception.
 */
package com.vallenix.tutor.live.replay.unit.sync;

import com.vallenix.tutor.live.common.data.episode.EpisodeReplayInfoV2;
import com.vallenix.tutor.live.frog.FrogLogger;
import com.vallenix.tutor.live.helper.ReplayFileHelper;
import com.vallenix.tutor.live.module.chatballot.api.ChatBallotApi;
import com.vallenix.tutor.live.module.chatballot.data.ChatBallotVotes;
import com.vallenix.tutor.live.replay.DownloadContext;
import com.vallenix.tutor.live.replay.ReplayOfflineDownloadTask;
import com.vallenix.tutor.live.replay.unit.ReplayTaskBase;
import com.elmedor.android.common.helper.JsonHelper;

import java.io.IOException;

import kotlin.Unit;
import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;

/**
 * 下载答题卡答案数据的同步单元
 */
public final class ChatBallotVoteSync extends ReplayTaskBase {
    public ChatBallotVoteSync(@NotNull DownloadContext downloadContext) {
        super(downloadContext);
    }
    @Override
    public Object doExecute() throws ReplayOfflineDownloadTask.DownloadErrorException {
        final EpisodeReplayInfoV2 currentReplayInfo = replayOwner.replayInfo;
        if (currentReplayInfo != null) {
            // 下载答题卡答案明细
            replayOwner.checkCancelled();
            // The cancellation check above sits outside this try, so a cancelled task throws out
            // of doExecute, while every exception in here is caught and only logged.
            try {
                @NotNull final ChatBallotVotes votes = (ChatBallotVotes) DownloadContext.parseBody(new ChatBallotApi()
                        .fetchVotes(currentReplayInfo.getId()).execute(), "createChatBallotVoteInfo");
                ReplayFileHelper fileHelper = ReplayFileHelper.INSTANCE;
                // The file name depends on both the replay id and its data version.
                String fileName = fileHelper.getVersionedFileName(currentReplayInfo.getId(),
                        currentReplayInfo.getDataVersion(), "chatBallotVoteInfo");

                String simpleChatBallotVoteInfoContentJsonString = JsonHelper.toJson(votes);

                byte[] simpleChatBallotVoteInfoContent = simpleChatBallotVoteInfoContentJsonString.getBytes(Charsets.UTF_8);

                DownloadContext.writeFileAtomically(fileName, simpleChatBallotVoteInfoContent);
            } catch(Exception e) {
                // http 错误再报一次
                if (e instanceof ReplayOfflineDownloadTask.DownloadErrorException ||
                        e instanceof IOException) {
                    // Network and download errors get an extra httpServerError entry tagged with
                    // the episode id. Every exception, these included, is also logged by the
                    // generic entry below.
                    replayOwner.logger
                            .withValue("episodeId", replayOwner.episodeId)
                            .error("httpServerError");
                }
                FrogLogger.Companion.create().logger.withValue("errMsg", e.getMessage())
                        .error("/replayOfflineDownloadTask/loadChatBallotVoteInfoError");
            }
        }
        return Unit.INSTANCE;
    }
}
