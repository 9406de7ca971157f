package com.elmedor.pigeon.module.offlinecache.helper;

import com.elmedor.android.common.log.model.CommonLogPriority;
import com.elmedor.android.mediator.Mediator;
import com.elmedor.pigeon.debuglog.DebugLogEvent;
import com.elmedor.pigeon.infra.fragment.BaseFragment;
import com.elmedor.pigeon.model.common.offlinecache.OfflineCache;
import com.elmedor.pigeon.module.episode.base.helper.EpisodeStatusHelper;
import com.elmedor.pigeon.module.live.base.support.ReplayRouter;

import java.util.Objects;

/**
 * Holds at most one offline replay at a time, in static state.
 */
public class OfflineCacheReplayHelper {
    public static OfflineCache currentCache;
    public static boolean replaying = false;

    /**
     * currentCache is kept after closing, so a second call reports the same episode as closed
     * again.
     */
    public static void stopReplay() {
        replaying = false;
        if (currentCache != null) {
            Mediator.getInstance().onReplayClosed(currentCache.getEpisodeId());
        }
    }

    public static void openReplay(BaseFragment fragment, OfflineCache offlineCache) {
        // An open request is ignored while a replay is marked as running.
        if (replaying) {
            return;
        }
        DebugLogEvent debugLog = (DebugLogEvent) DebugLogEvent.getInstance();
        Objects.toString(debugLog.tag);
        debugLog.log(CommonLogPriority.P2, "/OfflineCacheReplayHelper/openReplay");
        // The flag takes the router's result, so a failed open leaves replaying false and later
        // opens allowed.
        replaying = ReplayRouter.builder().from(fragment)
                .episode(offlineCache.getEpisode())
                .online(false).build()
                .open(fragment.getHostActivity());
        // This is set even when open returned false.
        currentCache = offlineCache;
        EpisodeStatusHelper.markReadEpisode(fragment.pageContext, offlineCache.getEpisodeId());
    }
}
