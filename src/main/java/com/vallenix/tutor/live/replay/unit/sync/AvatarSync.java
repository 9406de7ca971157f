/*
 * Starts an asynchronous download of the avatars of the users listed in the replay info into a
 * per-episode "avatars" folder. doExecute creates the folder, joins the user ids into one query
 * and hands the request to AvatarDownloadCallback together with that folder. It returns Unit at
 * once without waiting for the response, so avatars may still be arriving after the unit has
 * finished.
 */
package com.vallenix.tutor.live.replay.unit.sync;

import com.vallenix.tutor.live.common.data.episode.EpisodeReplayInfoV2;
import com.vallenix.tutor.live.helper.AvatarDownloadCallback;
import com.vallenix.tutor.live.helper.AvatarLoader;
import com.vallenix.tutor.live.helper.ReplayFileHelper;
import com.vallenix.tutor.live.replay.DownloadContext;
import com.vallenix.tutor.live.replay.unit.ReplayTaskBase;

import java.io.File;
import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * 异步下载用户头像同步单元
 */
public final class AvatarSync extends ReplayTaskBase {
    public AvatarSync(@NotNull DownloadContext downloadContext) {
        super(downloadContext);
    }
    @Override
    public Object doExecute() {
        final EpisodeReplayInfoV2 currentReplayInfo = replayOwner.replayInfo;
        if (currentReplayInfo != null) {
            final List<Integer> traceUserIds = currentReplayInfo.getTraceUserIds();
            // With no trace user ids there is nothing to fetch, and the avatars folder is not
            // created.
            if (traceUserIds == null) {
                return Unit.INSTANCE;
            }

            final String avatarFolder = ReplayFileHelper.INSTANCE.getEpisodeFileName(replayOwner.episodeId,
                    "avatars");
            final File file = new File(avatarFolder);
            if (!file.exists()) {
                file.mkdirs();
            }
            // The ids become one comma-separated query value, e.g. [12, 34] gives "12,34".
            String userIds = android.text.TextUtils.join(",", traceUserIds);
            AvatarLoader.ApiHolder.userApi.getUserInfoByIds(userIds)
                    .enqueue(new AvatarDownloadCallback(file));
        }
        return Unit.INSTANCE;
    }
}
