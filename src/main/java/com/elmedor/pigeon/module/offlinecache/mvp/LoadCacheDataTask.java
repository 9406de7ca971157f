/*
 * AsyncTask that runs the presenter's loadCacheSummary on a worker thread. Back on the main
 * thread, it updates the total size and shows either the empty state or the summary.
 */
package com.elmedor.pigeon.module.offlinecache.mvp;

import android.os.AsyncTask;

import com.yuantiku.android.common.util.CollectionUtils;
import com.elmedor.pigeon.module.offlinecache.ui.OfflineCacheGrouper;

public class LoadCacheDataTask extends AsyncTask<Void,Object,Object> {

    public final BaseOfflineCachePresenter presenter;

    public LoadCacheDataTask(BaseOfflineCachePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public OfflineCacheGrouper.ItemListSummary doInBackground(Void[] params) {
        return presenter.loadCacheSummary();
    }

    @Override
    public void onPostExecute(Object summary) {
        super.onPostExecute(summary);
        // The view is read at completion, so after detach the result goes to the null-object stub.
        OfflineCacheView view = presenter.view;
        if (summary != null) {
            OfflineCacheGrouper.ItemListSummary itemListSummary = (OfflineCacheGrouper.ItemListSummary) summary;
            // The size line shows downloadedSize; a null summary hides it with 0.
            view.updateTotalSize(true, itemListSummary.downloadedSize);
        } else {
            view.updateTotalSize(false, 0);
        }

        // 显示数据
        if (summary == null || CollectionUtils.isEmpty(((OfflineCacheGrouper.ItemListSummary) summary).items)) {
            // A null summary and an empty item list both show the empty view.
            view.showEmpty();
        } else {
            view.showCacheSummary((OfflineCacheGrouper.ItemListSummary) summary);
        }

    }
}
