/*
 * Handles a tap on the downloading list's batch button, which either starts or pauses a fixed list
 * of single items. The allPaused flag is fixed at construction and picks the direction. When it is
 * true, the header listener is told first and then the whole list goes to one network-checked
 * start action. Otherwise the header listener is told and each item is cancelled one by one
 * through the presenter. The fragment's presenter is looked up at click time, not at construction.
 */
package com.elmedor.pigeon.module.offlinecache.ui;

import android.view.View;

import com.elmedor.pigeon.module.offlinecache.manager.OfflineCacheController;
import com.elmedor.pigeon.module.offlinecache.mvp.DownloadingPresenter;
import com.elmedor.pigeon.module.offlinecache.mvp.DownloadingPresenterImpl;
import com.elmedor.pigeon.module.offlinecache.mvp.OfflineCacheDownloadingFragment;
import com.elmedor.pigeon.module.offlinecache.mvp.StartItemsAction;

import java.util.List;
import java.util.Objects;

public class BatchActionClickListener implements View.OnClickListener {
    public final OfflineCacheDownloadingFragment fragment;
    public final List<OfflineCacheGrouper.SingleCacheItem> items;
    public final OfflineCacheUiConstants.HeaderActionListener headerListener;
    /**
     * Captured once, so the branch taken on click does not re-check the current states of the
     * items.
     */
    public final boolean allPaused;

    public BatchActionClickListener(OfflineCacheDownloadingFragment fragment, List<OfflineCacheGrouper.SingleCacheItem> items, final OfflineCacheUiConstants.HeaderActionListener headerListener, final boolean allPaused) {
        this.fragment = fragment;
        this.items = items;
        this.headerListener = headerListener;
        this.allPaused = allPaused;
    }

    @Override
    public void onClick(View v) {
        DownloadingPresenter presenter = fragment.getPresenter();
        // A presenter of any other implementation type throws ClassCastException here, and a null
        // presenter passes the cast.
        DownloadingPresenterImpl presenterImpl = (DownloadingPresenterImpl) presenter;
        // The null check turns a missing presenter into an immediate NullPointerException before
        // either branch runs.
        Objects.requireNonNull(presenterImpl);
        if (allPaused) {
            headerListener.onResumeBatchAction();
            // Starting goes through the network check as one action over the whole list. Pausing
            // below is done item by item directly.
            OfflineCacheController.runWithNetworkCheck(new StartItemsAction(presenterImpl, items));
        } else {
            // The header is notified before the per-item cancels, the same listener-first order as
            // the resume branch.
            headerListener.onPauseBatchAction();
            for (OfflineCacheGrouper.SingleCacheItem item : items) {
                presenterImpl.cancelEpisode(item);
            }
        }
    }
}
