package com.elmedor.pigeon.module.offlinecache.ui;

import android.view.View;

import com.android.billingclient.api.k0;
import com.elmedor.android.mediator.Mediator;
import com.elmedor.pigeon.module.offlinecache.mvp.DownloadingPresenter;
import com.elmedor.pigeon.module.offlinecache.mvp.DownloadingPresenterImpl;
import com.elmedor.pigeon.module.offlinecache.mvp.OfflineCacheDownloadingFragment$HeaderListener;
import com.elmedor.pigeon.module.offlinecache.mvp.StartItemsAction;

import java.util.List;
import java.util.Objects;

/**
 * Toggles a whole list: starts every item when all are paused, and otherwise pauses each one.
 */
public class BatchActionClickListener implements View.OnClickListener {
    public final OfflineCacheUiConstants.HeaderActionListener headerListener;
    public final boolean allPaused;

    public BatchActionClickListener(OfflineCacheUiConstants outer, final OfflineCacheUiConstants.HeaderActionListener headerListener, final boolean allPaused) {
        this.headerListener = headerListener;
        this.allPaused = allPaused;
    }

    @Override
    public void onClick(View v) {
        // Assumes the downloading fragment's header listener; any other implementation throws
        // ClassCastException here.
        OfflineCacheDownloadingFragment$HeaderListener listener = (OfflineCacheDownloadingFragment$HeaderListener) headerListener;
        if (allPaused) {
            DownloadingPresenter presenter = listener.this$0.getPresenter();
            List<OfflineCacheGrouper.SingleCacheItem> items = listener.val$summary.items;
            DownloadingPresenterImpl presenterImpl = (DownloadingPresenterImpl) presenter;
            // Fails with NullPointerException before any item is touched if there is no presenter.
            Objects.requireNonNull(presenterImpl);
            // Starting goes through the Mediator as one action over the whole list. Pausing below
            // is done item by item directly.
            Mediator.getInstance().execute(k0.a, new StartItemsAction(presenterImpl, items));
        } else {
            DownloadingPresenter presenter = listener.this$0.getPresenter();
            List<OfflineCacheGrouper.SingleCacheItem> items = listener.val$summary.items;
            DownloadingPresenterImpl presenterImpl = (DownloadingPresenterImpl) presenter;
            Objects.requireNonNull(presenterImpl);
            for (OfflineCacheGrouper.SingleCacheItem item : items) {
                presenterImpl.pause(item);
            }
        }
    }
}
