/*
 * Orders single items by displayIndex, smallest first, by subtracting the two indexes. Because an
 * item without a product has index 0, it comes before every item that has an ordinal.
 */
package com.elmedor.pigeon.module.offlinecache.ui;

import java.util.Comparator;

/**
 * 按照序号排序的比较器，序号越小的越靠前
 */
public class OrdinalComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        final OfflineCacheGrouper.SingleCacheItem item1 = (OfflineCacheGrouper.SingleCacheItem) o1;
        final OfflineCacheGrouper.SingleCacheItem item2 = (OfflineCacheGrouper.SingleCacheItem) o2;
        return item1.displayIndex() - item2.displayIndex();
    }
}
