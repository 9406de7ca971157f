/*
 * Forwards a tap on a downloading row to its DownloadingViewHolder's delegate as onItemClick, with
 * the item that was bound when the listener was created.
 */
package com.elmedor.pigeon.module.offlinecache.ui;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {
    public final DownloadingViewHolder holder;
    public final OfflineCacheGrouper.SingleCacheItem item;

    public ItemClickListener(DownloadingViewHolder holder, OfflineCacheGrouper.SingleCacheItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        holder.delegate.onItemClick(item);
    }
}
