/*
 * Walks a mixed list of cache items on an AsyncTask worker thread. For each item it passes every
 * episode id to the session's isPositionSelectable, and then reports completion on the UI thread.
 * A lesson item contributes the episode id of each of its caches, and a single item contributes
 * its one episode id.
 */
package com.elmedor.pigeon.module.offlinecache.ui;

import android.os.AsyncTask;

import com.elmedor.pigeon.infra.legacy.helper.ValueCallback2;
import com.elmedor.pigeon.model.common.offlinecache.OfflineCache;
import com.elmedor.pigeon.module.offlinecache.base.support.CacheSession;

import java.util.List;

/**
 * 缓存删除任务
 */
public class CacheRemovalTask extends AsyncTask<Void, Void, Void> {

    /**
     * Raw list, so elements are type-checked one by one below; anything that is neither a
     * LessonCacheItem nor a SingleCacheItem is silently skipped.
     */
    public final List items;
    public final CacheSession manager;
    public final ValueCallback2 callBack;

    public CacheRemovalTask(List items, CacheSession manager, ValueCallback2 callBack) {
        this.items = items;
        this.manager = manager;
        this.callBack = callBack;
    }

    @Override
    public Void doInBackground(Void... ignore) {
        for (Object item : items) {
            if (item instanceof OfflineCacheGrouper.LessonCacheItem) {
                for (OfflineCache cache : ((OfflineCacheGrouper.LessonCacheItem) item).caches) {
                    // The returned value is not read; the loop only issues the call once per
                    // cached episode of the lesson.
                    manager.isPositionSelectable(cache.getEpisodeId());
                }
            } else if (item instanceof OfflineCacheGrouper.SingleCacheItem) {
                manager.isPositionSelectable(((OfflineCacheGrouper.SingleCacheItem) item).cache.getEpisodeId());
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Void nothing) {
        // The callback is optional; when it is present it always receives null, so it signals only
        // that the background loop ended.
        if (callBack != null) {
            callBack.onResult(null);
        }
    }
}
