/*
 * View contract driven by the base presenter and load task: loading on attach, then a size line
 * and either the empty state or the summary.
 */
package com.elmedor.pigeon.module.offlinecache.mvp;

import com.elmedor.pigeon.infra.mvp.view.MvpView;
import com.elmedor.pigeon.module.offlinecache.ui.OfflineCacheGrouper;

public interface OfflineCacheView extends MvpView {

    void showEmpty();
    void updateTotalSize(boolean visible, long totalSize);
    void showCacheSummary(OfflineCacheGrouper.ItemListSummary cacheItemList);
    void showLoading();
    void hideLoading();
}
