/*
 * Kotlin Function0 that calls resumeEpisode, without a network check, on each item in the stored
 * list. resumeEpisode skips items that are neither paused nor invalid.
 */
package com.elmedor.pigeon.module.offlinecache.mvp;

import com.elmedor.pigeon.module.offlinecache.ui.OfflineCacheGrouper;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class StartItemsAction implements Function0 {
    public final DownloadingPresenterImpl presenter;
    public final List items;

    public StartItemsAction(DownloadingPresenterImpl presenter, List items) {
        this.presenter = presenter;
        this.items = items;
    }

    @Override
    public Object invoke() {
        // Unchecked cast: the list must hold only SingleCacheItem, or iteration throws.
        for (OfflineCacheGrouper.SingleCacheItem item : (List<OfflineCacheGrouper.SingleCacheItem>) this.items) {
            this.presenter.resumeEpisode(item, false);
        }
        return Unit.INSTANCE;
    }
}
