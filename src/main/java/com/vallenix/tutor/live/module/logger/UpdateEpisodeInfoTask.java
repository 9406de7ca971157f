/*
 * Finds the position of the first record for the episode in the shared preload list and replaces
 * it with a copy whose downloaded list is null, then persists the list. Episodes that are not
 * tracked are left alone.
 */
package com.vallenix.tutor.live.module.logger;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Drops the downloaded resource list of the episode, keeping its resource count and expiry.
 */
public final class UpdateEpisodeInfoTask implements Runnable {
    public final int episodeId;

    public UpdateEpisodeInfoTask(final int episodeId) {
        this.episodeId = episodeId;
    }

    @Override
    public final void run() {
        final int episodeId = this.episodeId;
        int index = 0;
        final Iterator<PreloadResourceInfo> iterator = PreloadResourceManager.preloadInfos.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                // -1 means not found. Otherwise index is the match's position, so a match at the
                // third entry leaves index 2.
                index = -1;
                break;
            }
            if (iterator.next().getEpisodeId() == episodeId) {
                break;
            }
            ++index;
        }
        if (index < 0) {
            return;
        }
        final List<PreloadResourceInfo> preloadInfos = PreloadResourceManager.preloadInfos;
        // Returns null instead of throwing when the index is out of range.
        final PreloadResourceInfo preloadResourceInfo = CollectionsKt.getOrNull(preloadInfos, index);
        if (preloadResourceInfo != null) {
            // A null list makes EnterClassroomLogTask report the episode as fully downloaded, and
            // makes AddDownloadedResourceTask skip new URLs while still saving.
            final PreloadResourceInfo updated = new PreloadResourceInfo(episodeId, preloadResourceInfo.getResourceCount(), null, preloadResourceInfo.getExpireTime());
            preloadInfos.set(index, updated);
            PreloadResourceManager.INSTANCE.savePreloadInfos();
        }
    }
}
