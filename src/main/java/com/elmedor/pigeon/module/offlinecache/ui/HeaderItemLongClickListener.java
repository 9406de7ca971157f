/*
 * Forwards a long press to the owning OfflineCacheEpisodeHolder's delegate with the captured item,
 * and returns the delegate's answer as whether the event was consumed.
 */
package com.elmedor.pigeon.module.offlinecache.ui;

import android.view.View;

public class HeaderItemLongClickListener implements View.OnLongClickListener {
    public final OfflineCacheEpisodeHolder owner;
    public final OfflineCacheGrouper.SingleCacheItem item;

    public HeaderItemLongClickListener(OfflineCacheEpisodeHolder owner, OfflineCacheGrouper.SingleCacheItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View v) {
        return owner.delegate.onItemLongClick(item);
    }
}
