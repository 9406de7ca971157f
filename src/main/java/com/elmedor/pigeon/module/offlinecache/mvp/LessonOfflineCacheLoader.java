/*
 * Builds a summary of one lesson's completed downloads. It reads the current user's stored product
 * records for the lesson, parses each from JSON, and indexes the lesson products by episode id. It
 * then walks the session's selected caches. Every cache adds to the byte total, but only completed
 * caches with a matching lesson product become list items, sorted with OrdinalComparator. lessonId
 * must be set before loadCacheSummary runs, and the inherited dataSource must be non-null or the
 * method returns null.
 */
package com.elmedor.pigeon.module.offlinecache.mvp;

import android.util.SparseArray;

import com.elmedor.android.common.helper.JsonHelper;
import com.elmedor.pigeon.module.offlinecache.storage.OfflineCacheStore;
import com.elmedor.pigeon.model.common.offlinecache.OfflineCache;
import com.elmedor.pigeon.model.common.offlinecache.OfflineCacheState;
import com.elmedor.pigeon.module.offlinecache.model.BaseOfflineCacheProduct;
import com.elmedor.pigeon.module.offlinecache.model.LessonOfflineCacheProduct;
import com.elmedor.pigeon.module.offlinecache.storage.OfflineCacheProduct;
import com.elmedor.pigeon.module.offlinecache.storage.ProductCacheRepository;
import com.elmedor.pigeon.module.offlinecache.ui.OfflineCacheGrouper;
import com.elmedor.pigeon.module.offlinecache.ui.OrdinalComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Loads the completed offline caches of a single lesson.
 */
public class LessonOfflineCacheLoader extends BaseOfflineCachePresenter
{
    /**
     * Selects which lesson's product records are queried; it is public and can be changed between
     * calls to loadCacheSummary.
     */
    public int lessonId;

    public LessonOfflineCacheLoader(int lessonId)
    {
        this.lessonId = lessonId;
    }

    @Override
    public Class<? extends OfflineCacheView> getViewClass()
    {
        return OfflineCacheView.class;
    }

    @Override
    public OfflineCacheGrouper.ItemListSummary loadCacheSummary()
    {
        int userId = OfflineCacheStore.currentUserId();
        List<OfflineCacheProduct>
                products = ProductCacheRepository.INSTANCE.getDao().queryByUserAndLesson(userId, this.lessonId);
        List<BaseOfflineCacheProduct> productModels = new ArrayList<>();
        for (OfflineCacheProduct product : products)
        {
            productModels.add(
                    JsonHelper.fromJson(product.getProductJson(), BaseOfflineCacheProduct.class));
        }

        // The database query and parsing above have already run; without an attached session their
        // result is dropped and null is returned.
        if (this.dataSource == null) return null;

        List<OfflineCache> caches = this.dataSource.getSelectedCaches();
        // Keyed by episode id so each cache can find its product with one lookup; a later product
        // with the same episode id replaces an earlier one.
        SparseArray<LessonOfflineCacheProduct>
                lessonProductByEpisodeId = new SparseArray<>();
        for (BaseOfflineCacheProduct product : productModels)
        {
            if (product instanceof LessonOfflineCacheProduct)
            {
                LessonOfflineCacheProduct concreteProduct = (LessonOfflineCacheProduct) product;
                lessonProductByEpisodeId.put(concreteProduct.getEpisodeId(), concreteProduct);
            }
        }

        long downloadedBytes = 0;
        List<OfflineCacheGrouper.SingleCacheItem> completedItems = new LinkedList<>();
        for (OfflineCache cache : caches)
        {
            // Unfinished caches add the bytes fetched so far, and complete ones add their total
            // size. For example, one cache at 30 of 100 bytes plus a finished 200-byte cache gives
            // 230.
            if (cache.getState() != OfflineCacheState.COMPLETE)
            {
                downloadedBytes += cache.getCurrentSize();
            } else
            {
                downloadedBytes += cache.getTotalSize();

                LessonOfflineCacheProduct
                        product = lessonProductByEpisodeId.get(cache.getEpisodeId());
                // A completed cache with no lesson product for this lesson still counts toward the
                // bytes but gets no list item.
                if (product != null)
                {
                    completedItems.add(
                            new OfflineCacheGrouper.SingleCacheItem(product, cache));
                }
            }
        }

        Collections.sort(completedItems, new OrdinalComparator());

        // The byte total covers every selected cache, not only those listed, so it can exceed the
        // sum of the listed items.
        return new OfflineCacheGrouper.ItemListSummary(completedItems, downloadedBytes);
    }
}
