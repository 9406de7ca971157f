/*
 * Records that a resource URL finished downloading for an episode. It finds the first preload
 * entry with that episode id, appends the URL to the entry's downloaded list unless the URL is
 * already there, and persists the whole shared list. PreloadResourceManager.onResourceDownloaded
 * posts this task to the logger handler, so the update runs on that handler's thread.
 */
package com.vallenix.tutor.live.module.logger;

import java.util.Iterator;
import java.util.List;

public final class AddDownloadedResourceTask implements Runnable {
    public final int episodeId;
    public final String resourceUrl;

    public AddDownloadedResourceTask(final String resourceUrl, final int episodeId) {
        this.resourceUrl = resourceUrl;
        this.episodeId = episodeId;
    }

    @Override
    public final void run() {
        final String resourceUrl = this.resourceUrl;
        final int episodeId = this.episodeId;
        final Iterator<PreloadResourceInfo> iterator = PreloadResourceManager.preloadInfos.iterator();
        PreloadResourceInfo info;
        while (true) {
            final boolean hasNext = iterator.hasNext();
            // Reset on every pass, so that running off the end of the list leaves info null.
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
        // Episodes without a tracked entry are ignored.
        if (info != null) {
            // A duplicate URL causes neither an add nor a save.
            if (!(info.getDownloadedResources() != null && info.getDownloadedResources().contains(resourceUrl))) {
                final List<String> downloadedResources = info.getDownloadedResources();
                // When the list is null the URL is not recorded, but the save below still runs.
                if (downloadedResources != null) {
                    downloadedResources.add(resourceUrl);
                }
                PreloadResourceManager.INSTANCE.savePreloadInfos();
            }
        }
    }
}
