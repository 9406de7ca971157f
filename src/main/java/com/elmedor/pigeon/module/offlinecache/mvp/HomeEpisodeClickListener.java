/*
 * Click listener handed to the delete dialog after a long press on the home list. It deletes that
 * single item through the fragment's batch deleteItems.
 */
package com.elmedor.pigeon.module.offlinecache.mvp;

import android.view.View;

import com.elmedor.pigeon.module.offlinecache.ui.OfflineCacheGrouper;

import java.util.LinkedList;

public class HomeEpisodeClickListener implements View.OnClickListener {
    public final OfflineCacheHomeFragment fragment;
    public final OfflineCacheGrouper.DownloadItem item;

    public HomeEpisodeClickListener(OfflineCacheHomeFragment fragment, OfflineCacheGrouper.DownloadItem item) {
        super();
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Wraps the one item, since deleteItems works on a list.
        LinkedList<OfflineCacheGrouper.DownloadItem> li = new LinkedList<>();
        li.add(this.item);
        this.fragment.deleteItems(li);
    }
}
