/*
 * Opens a cached episode's replay in offline mode and tracks through two static fields whether one
 * is open. openReplay does nothing while replaying is true. Otherwise it stores the launch result
 * in replaying, keeps the cache in currentCache and marks the episode read. stopReplay only clears
 * the flag, and that must happen before another replay can open.
 */
package com.elmedor.pigeon.module.offlinecache.helper;

import com.elmedor.android.common.log.model.CommonLogPriority;
import com.elmedor.pigeon.debuglog.DebugLogEvent;
import com.elmedor.pigeon.infra.fragment.BaseFragment;
import com.elmedor.pigeon.model.common.offlinecache.OfflineCache;
import com.elmedor.pigeon.module.episode.base.helper.EpisodeStatusHelper;
import com.elmedor.pigeon.module.live.replay.ReplaySupportFactory;

public class OfflineCacheReplayHelper {
    public static OfflineCache currentCache;
    public static boolean replaying = false;

    /**
     * currentCache is kept after closing. (The app has no receiver for a closed replay's episode.)
     */
    public static void stopReplay() {
        replaying = false;
    }

    public static void openReplay(BaseFragment fragment, OfflineCache offlineCache) {
        if (replaying) {
            return;
        }
        DebugLogEvent debugLog = DebugLogEvent.create();
        debugLog.log(CommonLogPriority.P2, "/OfflineCacheReplayHelper/openReplay");
        // replaying takes launchOffline's result, so a failed launch leaves it false and a later
        // call can try again; currentCache and the read mark are set either way.
        replaying = new ReplaySupportFactory().createLauncher().withLaunchContext(fragment)
                .withEpisode(offlineCache.getEpisode())
                .setOfflineMode(true).build()
                .launchOffline(null);
        currentCache = offlineCache;
        EpisodeStatusHelper.markReadEpisode(null, offlineCache.getEpisodeId());
    }
}
