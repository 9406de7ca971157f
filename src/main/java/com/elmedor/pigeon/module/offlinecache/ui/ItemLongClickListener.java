/*
 * Forwards a long press on a downloading row to the holder's delegate with the captured item, and
 * returns the delegate's boolean as whether the press was consumed.
 */
package com.elmedor.pigeon.module.offlinecache.ui;

import android.view.View;

public class ItemLongClickListener implements View.OnLongClickListener {
    public final DownloadingViewHolder holder;
    public final OfflineCacheGrouper.SingleCacheItem item;

    public ItemLongClickListener(DownloadingViewHolder holder, OfflineCacheGrouper.SingleCacheItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View v) {
        return holder.delegate.onItemLongClick(item);
    }
}
