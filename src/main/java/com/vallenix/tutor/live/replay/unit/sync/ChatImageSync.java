/*
 * Downloads every image message of the current replay into episode files named "imageMessage-"
 * plus the resource id. For each entry it resolves the resource id to an OSS path, fetches the
 * body synchronously and writes its bytes with DownloadContext.writeFileAtomically. Each image is
 * handled in its own try, so a failed image is logged and the loop moves on to the next one. The
 * unit returns Unit once the loop ends.
 */
package com.vallenix.tutor.live.replay.unit.sync;

import com.vallenix.tutor.live.common.data.episode.EpisodeReplayInfoV2;
import com.vallenix.tutor.live.common.data.episode.TImageMessageInfo;
import com.vallenix.tutor.live.frog.FrogLogger;
import com.vallenix.tutor.live.helper.ReplayFileHelper;
import com.vallenix.tutor.live.replay.DownloadContext;
import com.vallenix.tutor.live.replay.ReplayOfflineDownloadTask;
import com.vallenix.tutor.live.replay.unit.ReplayTaskBase;
import com.bramenia.android.oss.TutorOSS;

import java.io.IOException;

import kotlin.Unit;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

/**
 * 聊天图片下载同步单元
 */
public final class ChatImageSync extends ReplayTaskBase {
    public ChatImageSync(@NotNull DownloadContext downloadContext) {
        super(downloadContext);
    }
    @Override
    public Object doExecute() {
        final EpisodeReplayInfoV2 currentReplayInfo = replayOwner.replayInfo;
        if (currentReplayInfo != null) {
            final Iterable<TImageMessageInfo> infos = currentReplayInfo.getImageMessageInfos();

            // A replay with no image message list produces no files.
            if (infos == null) {
                return Unit.INSTANCE;
            }
            for (final TImageMessageInfo info : infos) {
                // 根据resourceId获取文件
                String resourceId = info.getResourceId();
                // A null id is replaced by an empty string before it is used for both the OSS path
                // and the file name.
                if (resourceId == null) {
                    resourceId = "";
                }
                try {
                    final TutorOSS oss = TutorOSS.Companion.getInstance();
                    final String resourceKey = TutorOSS.Companion.getInstance().getResourcePath(resourceId);
                    @NotNull final ResponseBody imageRes = (ResponseBody) DownloadContext.parseBody(oss
                            .getResourceFetcher().fetchResource(resourceKey).execute(), "downloadChatImageMessageInfos");
                    String fileName = ReplayFileHelper.INSTANCE.getEpisodeFileName(replayOwner.episodeId,
                            "imageMessage-" + resourceId);
                    // imageRes.bytes() reads the whole image into memory before it is written.
                    DownloadContext.writeFileAtomically(fileName, imageRes.bytes());
                } catch (Exception e) {
                    // http 错误再报一次
                    if (e instanceof ReplayOfflineDownloadTask.DownloadErrorException ||
                            e instanceof IOException) {
                        // IO and download errors add an httpServerError entry with the episode id.
                        // Every failure is then also logged under the image-download path, and
                        // neither log stops the loop.
                        replayOwner.logger
                                .withValue("episodeId", replayOwner.episodeId)
                                .error("httpServerError");
                    }
                    FrogLogger.Companion.create().logger.withValue("errMsg", e.getMessage())
                            .error("/replayOfflineDownloadTask/downloadChatImageMessageInfos");
                }
            }
        }
        return Unit.INSTANCE;
    }
}
