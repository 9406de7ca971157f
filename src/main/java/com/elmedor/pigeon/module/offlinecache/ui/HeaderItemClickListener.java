/*
 * Forwards a tap on an episode row to the delegate of the owning OfflineCacheEpisodeHolder as
 * onItemClick, with the item captured when the listener was made.
 */
package com.elmedor.pigeon.module.offlinecache.ui;

import android.view.View;

public class HeaderItemClickListener implements View.OnClickListener {
    public final OfflineCacheEpisodeHolder owner;
    public final OfflineCacheGrouper.SingleCacheItem item;

    public HeaderItemClickListener(OfflineCacheEpisodeHolder owner, OfflineCacheGrouper.SingleCacheItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        owner.delegate.onItemClick(item);
    }
}
