/*
 * Orders download items by finishedTime, with later finishes first. It compares the two long
 * values directly instead of subtracting, so a large difference can never overflow the int result.
 * Equal times return 0.
 */
package com.elmedor.pigeon.module.offlinecache.ui;

import java.util.Comparator;

/**
 * 按照完成时间排序的比较器，完成时间越晚的越靠前
 */
public class FinishedTimeComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        final OfflineCacheGrouper.DownloadItem item1 = (OfflineCacheGrouper.DownloadItem) o1;
        final OfflineCacheGrouper.DownloadItem item2 = (OfflineCacheGrouper.DownloadItem) o2;
        return item1.finishedTime() < item2.finishedTime() ? 1 : (item1.finishedTime() > item2.finishedTime() ? -1 : 0);
    }
}
