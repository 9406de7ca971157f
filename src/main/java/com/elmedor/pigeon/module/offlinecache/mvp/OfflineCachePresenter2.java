/*
 * Holds the state shared by the offline cache home screen and its load tasks: the view, the cache
 * session, the filter and a loading flag. attachView binds the view and the controller's session.
 * load then starts a first-load task, or shows the unavailable state when no manager delegate
 * exists. refresh starts a task that is not a first load. detachView puts back a null-object view
 * and clears the session, so a task whose background work starts afterwards returns null.
 */
package com.elmedor.pigeon.module.offlinecache.mvp;

import android.os.AsyncTask;

import com.elmedor.android.common.util.NullObjects;
import com.elmedor.pigeon.infra.filter.model.FilterEntry;
import com.elmedor.pigeon.infra.filter.model.MultiLevelFilter;
import com.elmedor.pigeon.infra.mvp.view.MvpView;
import com.elmedor.pigeon.model.common.offlinecache.OfflineCache;
import com.elmedor.pigeon.model.common.offlinecache.OfflineCacheState;
import com.elmedor.pigeon.module.offlinecache.base.support.CacheSession;
import com.elmedor.pigeon.module.offlinecache.manager.DelegatingOfflineCacheManager;
import com.elmedor.pigeon.module.offlinecache.manager.OfflineCacheController;
import com.elmedor.pigeon.module.offlinecache.ui.FinishedTimeComparator;
import com.elmedor.pigeon.module.offlinecache.ui.OfflineCacheGrouper;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class OfflineCachePresenter2 implements OfflineCacheHomePresenter
{
    /**
     * Built by OfflineCacheLoadTask.onPostExecute on a non-null result; it stays null until then
     * and is not cleared in this class.
     */
    public MultiLevelFilter filter;

    /**
     * Replaced by the real view in attachView and by a fresh NullObjects instance in detachView.
     */
    public OfflineCacheHomeView view = NullObjects.create(OfflineCacheHomeView.class);

    /**
     * Set from OfflineCacheController.controller on attach and cleared on detach; each load task
     * reads it once at the start of its background work.
     */
    public CacheSession dataSource;

    /**
     * Checked and cleared by OfflineCacheLoadTask.onPostExecute; nothing in this class sets it to
     * true.
     */
    public boolean loading;

    /**
     * Static, so the entries parsed from the asset are shared by every presenter and reset each
     * time a new filter is built from them.
     */
    public static List<FilterEntry> filterEntries ;

    @Override
    public void attachView(MvpView view)
    {
        this.view = (OfflineCacheHomeView) view;
        this.dataSource = OfflineCacheController.controller;
        this.view.showLoading();
    }

    @Override
    public void detachView(MvpView _view)
    {
        OfflineCacheHomeView view = (OfflineCacheHomeView) _view;
        this.view = NullObjects.create(OfflineCacheHomeView.class);
        this.dataSource = null;
    }

    /**
     * Load method, called upon first attached.
     */
    public void load()
    {
        DelegatingOfflineCacheManager manager = OfflineCacheController.controller;
        // Both the controller and its delegate must exist before a task starts; otherwise the view
        // shows loading and then the unavailable state.
        if (manager != null && manager.delegate != null)
        {
            this.view.showLoading();

            new OfflineCacheLoadTask(this, true).executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR);
        } else
        {
            // The offline cache manager is not ready yet.
            this.view.showLoading();
            this.view.showUnavailable();
        }
    }

    /**
     * Refresh method, called afterwards.
     */
    public void refresh()
    {
        // Unlike load, this skips episode syncing, the upgrade attempt and the subject filter, and
        // it does not show loading first.
        new OfflineCacheLoadTask(this, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Convert and group the current tracked realtime cache items from `CacheSession`
     */
    public final OfflineCacheGrouper.GroupingResult buildCacheModel(List<OfflineCache> selectedCaches)
    {
        // Serves as the fallback model when products are unavailable: in-progress caches stay raw,
        // and complete ones become SingleCacheItems built from the cache alone.
        List<OfflineCache> inProgressItems = new LinkedList<>();
        List<OfflineCacheGrouper.DownloadItem> completedItems = new LinkedList<>();

        long downloadedBytes = 0;
        for (OfflineCache cache : selectedCaches)
        {
            // Unfinished caches add their current size, and complete ones add their total. For
            // example, 50 of 200 bytes plus a finished 300-byte cache gives 350.
            if (cache.getState() != OfflineCacheState.COMPLETE)
            {
                downloadedBytes += cache.getCurrentSize();
                inProgressItems.add(cache);
            } else
            {
                downloadedBytes += cache.getTotalSize();
                completedItems.add(new OfflineCacheGrouper.SingleCacheItem(cache));
            }
        }

        // In-progress caches are ordered by sortInProgressFirst, and completed ones by
        // FinishedTimeComparator.
        OfflineCacheGrouper.sortInProgressFirst(inProgressItems);
        Collections.sort(completedItems, new FinishedTimeComparator());

        return new OfflineCacheGrouper.GroupingResult(inProgressItems, completedItems,
                                                                    downloadedBytes);
    }

    public boolean hasValidFilter()
    {
        // False with no filter; otherwise true as soon as any leaf entry has a valid option, and
        // false if none does.
        if (this.filter == null) return false;

        for (FilterEntry entry : this.filter.leafEntries)
        {
            if (entry.hasValidOption()) return true;
        }

        return false;
    }
}
