/*
 * Scans the shared PreloadResourceManager.preloadInfos list for the episode id. It appends a new
 * entry and persists only when no entry matches. An episode that is already tracked keeps its
 * earlier resource count and expiry time, even if resourceCount differs now.
 */
package com.vallenix.tutor.live.module.logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Registers the episode with a three-day expiry if it is not tracked yet.
 */
public final class AddEpisodeInfoTask implements Runnable {
    public final int episodeId;
    public final int resourceCount;

    public AddEpisodeInfoTask(final int episodeId, final int resourceCount) {
        this.episodeId = episodeId;
        this.resourceCount = resourceCount;
    }

    @Override
    public final void run() {
        final int episodeId = this.episodeId;
        final int resourceCount = this.resourceCount;
        final Iterator<PreloadResourceInfo> iterator = PreloadResourceManager.preloadInfos.iterator();
        Object existing;
        while (true) {
            final boolean hasNext = iterator.hasNext();
            // Reset on every pass, so an exhausted iterator leaves existing null.
            existing = null;
            if (!hasNext) {
                break;
            }
            final PreloadResourceInfo preloadResourceInfo = iterator.next();
            if (preloadResourceInfo.getEpisodeId() != episodeId) {
                continue;
            }
            existing = preloadResourceInfo;
            break;
        }
        if (((PreloadResourceInfo)existing) == null) {
            // 259200000 ms equals 3 × 24 × 60 × 60 × 1000. A call at time T expires at T +
            // 259200000, and PreloadResourceManager drops the entry on the first class load after
            // that.
            final long expireTime = System.currentTimeMillis() + 259200000L;
            final List<PreloadResourceInfo> preloadInfos = PreloadResourceManager.preloadInfos;
            // Starts with an empty mutable list, so AddDownloadedResourceTask can append URLs to
            // it.
            final PreloadResourceInfo element = new PreloadResourceInfo(episodeId, resourceCount, new ArrayList<String>(), expireTime);
            preloadInfos.add(element);
            PreloadResourceManager.INSTANCE.savePreloadInfos();
        }
    }
}
