/*
 * Forwards a click on a row to the adapter's selection handler, passing the DownloadItem this
 * listener was built with, so each listener instance is bound to one item.
 */
package com.elmedor.pigeon.module.offlinecache.adapter;

import android.view.View;

import com.elmedor.pigeon.module.offlinecache.ui.OfflineCacheGrouper.DownloadItem;

/**
 * 简单点击事件监听器类
 */
public final class ItemClickListener implements View.OnClickListener {

    public final OfflineCacheProductAdapter host;
    public final DownloadItem item;

    public ItemClickListener(OfflineCacheProductAdapter host, DownloadItem item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        host.getSelection().onItemClick(item);
    }

}
