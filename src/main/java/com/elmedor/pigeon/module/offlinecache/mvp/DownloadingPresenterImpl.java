/*
 * Presenter for the downloading list. loadCacheSummary runs on the base task's worker thread and
 * takes the session's selected caches. It keeps the unfinished ones, sorted by creation time, and
 * totals a size over every selected cache. cancelEpisode and resumeEpisode act only on items in
 * fitting states and return whether they acted. This lets a caller try one and fall back to the
 * other.
 */
package com.elmedor.pigeon.module.offlinecache.mvp;

import com.elmedor.pigeon.module.offlinecache.manager.OfflineCacheController;
import com.elmedor.pigeon.model.common.offlinecache.OfflineCache;
import com.elmedor.pigeon.model.common.offlinecache.OfflineCacheState;
import com.elmedor.pigeon.module.offlinecache.base.support.CacheSession;
import com.elmedor.pigeon.module.offlinecache.ui.OfflineCacheGrouper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class DownloadingPresenterImpl extends BaseOfflineCachePresenter implements
        DownloadingPresenter {

    @Override
    public Class<? extends OfflineCacheView> getViewClass() {
        return DownloadingView.class;
    }

    @Override
    public OfflineCacheGrouper.ItemListSummary loadCacheSummary() {
        // 从session 中获取列表数据
        CacheSession dataSource = this.dataSource;
        // Null before attach or after detach; the task then hides the size and shows the empty
        // state.
        if (dataSource == null) {
            return null;
        }

        List<OfflineCache> caches = dataSource.getSelectedCaches();
        // Current size of unfinished caches plus total size of complete ones. For example, one
        // complete cache of 100 and one paused at 30 gives 130.
        long shouldStillDownloadSize = 0;
        List<OfflineCache> shouldStillDownloadCacheList = new LinkedList<>();
        for (OfflineCache cache : caches) {
            // Every state other than COMPLETE counts as unfinished, including paused and invalid.
            if (cache.getState() != OfflineCacheState.COMPLETE) {
                shouldStillDownloadSize += cache.getCurrentSize();

                // 添加到未完成列表
                shouldStillDownloadCacheList.add(cache);
                // Skips the total-size line, so an unfinished cache is counted once, by its
                // current size.
                continue;
            }
            shouldStillDownloadSize += cache.getTotalSize();
        }

        // sort
        OfflineCache.sortByCreatedTimeAsc(shouldStillDownloadCacheList);

        // The list was sorted before wrapping, so items appear oldest first.
        List<OfflineCacheGrouper.SingleCacheItem> itemList = new ArrayList<>(shouldStillDownloadCacheList.size());
        for (OfflineCache cache : shouldStillDownloadCacheList) {
            itemList.add(new OfflineCacheGrouper.SingleCacheItem(cache));
        }
        return new OfflineCacheGrouper.ItemListSummary(itemList, shouldStillDownloadSize);
    }

    public final boolean cancelEpisode(OfflineCacheGrouper.SingleCacheItem item) {
        OfflineCache cache = item.cache;

        // Only in-progress or pending items are acted on; true tells the caller the tap was
        // handled here.
        if (cache.getState() == OfflineCacheState.IN_PROGRESS ||
                cache.getState() == OfflineCacheState.PENDING) { // 正在下载或者处于等待状态
            // Hands the episode id to the session.
            this.dataSource.isPositionSelected(cache.getEpisodeId());
            return true;
        }
        return false;
    }


    public final boolean resumeEpisode(OfflineCacheGrouper.SingleCacheItem item, boolean checkNetwork) {
        final OfflineCache cache = item.cache;

        // Paused and invalid items are resumable; other states return false so the caller can try
        // cancelEpisode instead.
        if (cache.getState() == OfflineCacheState.PAUSED || cache.getState() == OfflineCacheState.INVALID) {
            // With checkNetwork, the session call runs inside the controller's network-check
            // callback; true is returned whether or not that callback runs.
            if (checkNetwork) {
                // 使用了 Function0
                OfflineCacheController.runWithNetworkCheck(new Function0() {
                    @Override
                    public Object invoke() {
                        // dataSource is read again when the callback runs, so a detach in the
                        // meantime skips the call.
                        if (dataSource != null) {
                            dataSource.isPositionDisabled(cache.getEpisodeId());
                        }
                        return Unit.INSTANCE;
                    }
                });
            } else {
                if (dataSource != null) {
                    dataSource.isPositionDisabled(cache.getEpisodeId());
                }
            }

            return true;
        }
        return false;
    }

}
