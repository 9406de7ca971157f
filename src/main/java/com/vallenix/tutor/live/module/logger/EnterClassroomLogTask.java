/*
 * Runs when a live classroom is entered for an episode. It looks up the episode's first preload
 * record and logs how much was downloaded beforehand: the count of downloaded URLs, the expected
 * resource count, and their ratio as status. An episode with no record logs nothing.
 */
package com.vallenix.tutor.live.module.logger;

import com.vallenix.tutor.live.frog.FrogLogger;
import com.elmedor.pigeon.debuglog.DebugLogger;

import java.util.Iterator;
import java.util.List;

public final class EnterClassroomLogTask implements Runnable {
    public final int episodeId;

    public EnterClassroomLogTask(final int episodeId) {
        this.episodeId = episodeId;
    }

    @Override
    public final void run() {
        final int episodeId = this.episodeId;
        final Iterator<PreloadResourceInfo> iterator = PreloadResourceManager.preloadInfos.iterator();
        PreloadResourceInfo info;
        while (true) {
            final boolean hasNext = iterator.hasNext();
            info = null;
            if (!hasNext) {
                break;
            }
            final PreloadResourceInfo preloadResourceInfo = iterator.next();
            if (preloadResourceInfo.getEpisodeId() != episodeId) {
                continue;
            }
            info = preloadResourceInfo;
            break;
        }
        if (info != null) {
            float progress;
            if (info.getDownloadedResources() == null) {
                // A null downloaded list counts as complete. UpdateEpisodeInfoTask sets the list
                // to null, so a reset entry reports 1.0.
                progress = 1.0f;
            }
            else if (info.getResourceCount() <= 0) {
                // A non-positive expected count reports 0 instead of dividing by zero.
                progress = 0.0f;
            }
            else {
                // Float division, so 3 of 4 resources gives 0.75. The ratio can exceed 1 when more
                // URLs were recorded than the stored count.
                progress = info.getDownloadedResources().size() / (float)info.getResourceCount();
            }
            final DebugLogger logger = FrogLogger.Companion.getInstance();
            // Casts the shared logger to FrogLogger to reach its inner logger; an instance of any
            // other type throws ClassCastException.
            final DebugLogger event = ((FrogLogger) logger).logger.withValue("episodeId", episodeId);
            final List<String> downloadedResources = info.getDownloadedResources();
            int size;
            if (downloadedResources != null) {
                size = downloadedResources.size();
            }
            else {
                // With a null list, details is 0 while status is 1.0.
                size = 0;
            }
            event.withValue("details", size).withValue("size", info.getResourceCount()).withValue("status", progress).info("/event/PreDownload/EnterLiveClassroom");
        }
    }
}
