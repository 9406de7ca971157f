/*
 * Click listener that deletes one episode item by wrapping it in a one-element list and passing it
 * to the fragment's deleteItems.
 */
package com.elmedor.pigeon.module.offlinecache.mvp;

import android.view.View;

import com.elmedor.pigeon.module.offlinecache.ui.OfflineCacheGrouper;

import java.util.LinkedList;

public class EpisodeClickListener implements View.OnClickListener {
    public final OfflineCacheEpisodesFragment fragment;
    public final OfflineCacheGrouper.SingleCacheItem item;

    public EpisodeClickListener(OfflineCacheEpisodesFragment fragment, OfflineCacheGrouper.SingleCacheItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // A list is built because deleteItems takes a batch; this sends a batch of one.
        LinkedList<OfflineCacheGrouper.DownloadItem> li = new LinkedList<>();
        li.add(this.item);
        this.fragment.deleteItems(li);
    }
}
