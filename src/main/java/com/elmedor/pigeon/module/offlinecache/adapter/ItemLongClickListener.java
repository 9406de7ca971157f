/*
 * Forwards a long press on a row to the adapter's selection handler for the stored DownloadItem
 * and returns its answer, which tells Android whether the long press was consumed.
 */
package com.elmedor.pigeon.module.offlinecache.adapter;

import android.view.View;

import com.elmedor.pigeon.module.offlinecache.ui.OfflineCacheGrouper.DownloadItem;

/**
 * 简单长点击事件监听器类
 */
public final class ItemLongClickListener implements View.OnLongClickListener {

    public final OfflineCacheProductAdapter host;
    public final DownloadItem item;

    public ItemLongClickListener(OfflineCacheProductAdapter host, DownloadItem item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        return host.getSelection().onItemLongClick(item);
    }
}
