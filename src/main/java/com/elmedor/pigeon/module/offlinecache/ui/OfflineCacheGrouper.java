/*
 * Splits offline cache episodes into an unfinished download list and a finished list grouped per
 * lesson, and totals the bytes on disk. The group method first maps each episode id to the lesson
 * ids of the lesson products that name it. It then routes every episode: unfinished ones go to a
 * flat list that is reordered with the in-progress one on top. Finished ones are attached to one
 * LessonCacheItem per lesson, and those items are sorted with the latest finish first. The nested
 * item types adapt lessons and single episodes to one DownloadItem shape that the list views read.
 */
package com.elmedor.pigeon.module.offlinecache.ui;

import android.util.SparseArray;

import com.elmedor.pigeon.model.common.DisplayLabel;
import com.elmedor.pigeon.model.common.lesson.CourseType;
import com.elmedor.pigeon.model.common.offlinecache.OfflineCache;
import com.elmedor.pigeon.model.common.offlinecache.OfflineCacheState;
import com.elmedor.pigeon.model.common.teacher.Teacher;
import com.elmedor.pigeon.module.offlinecache.model.BaseOfflineCacheProduct;
import com.elmedor.pigeon.module.offlinecache.model.LessonOfflineCacheProduct;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * 缓存信息分组
 */
public abstract class OfflineCacheGrouper {

    /**
     * 分组
     */
    public static GroupingResult group(List<OfflineCache> episodes, List<BaseOfflineCacheProduct> allProducts) {
        // Filled in the order of the input list and reordered in place by sortInProgressFirst
        // before it is returned.
        final List<OfflineCache> uncompletedEpisodes = new LinkedList<>();
        // Keyed by lesson id; at most one LessonCacheItem exists per lesson, and it collects every
        // finished episode of that lesson.
        final SparseArray<LessonCacheItem> completedItems = new SparseArray<>();
        final SparseArray<OfflineCache> episodeMap = new SparseArray<>();
        for (OfflineCache episode : episodes) {
            episodeMap.put(episode.getEpisodeId(), episode);
        }

        // Maps an episode id to the set of lesson ids whose lesson products name that episode; the
        // set drops repeated pairs.
        final SparseArray<Set<Integer>> map = new SparseArray<>();
        final SparseArray<LessonOfflineCacheProduct> lessons = new SparseArray<>();
        //按照课程id与剧集的关系对剧集进行分组
        for (BaseOfflineCacheProduct product : allProducts) {
            // Products of other types add nothing here, so a finished episode owned only by them
            // gets no entry in the finished list.
            if (product instanceof LessonOfflineCacheProduct) {
                LessonOfflineCacheProduct p = (LessonOfflineCacheProduct) product;
                int episodeId = p.getEpisodeId();
                Set<Integer> set = map.get(episodeId);
                if (set == null) {
                    set = new HashSet<>();
                    map.put(episodeId, set);
                }
                set.add(p.getLessonId()); // one episode may map to multiple lessons

                // Only the first product seen for a lesson id is kept, and later products for the
                // same lesson are ignored for that lesson's details.
                if (lessons.get(p.getLessonId()) == null) {
                    lessons.put(p.getLessonId(), p);
                }
            }
        }

        //将下载完成的剧集和未下载完成的剧集分开
        long downloadedSize = 0L;
        // Unfinished episodes add their current size and finished ones add their total size. For
        // example, one complete episode of total 100 and one pending at 30 of 80 give
        // downloadedSize 130.
        for (OfflineCache episode : episodes) {
            if (episode.getState() != OfflineCacheState.COMPLETE) {
                downloadedSize += episode.getCurrentSize();
                uncompletedEpisodes.add(episode);
            } else {
                downloadedSize += episode.getTotalSize();
                Set<Integer> set = map.get(episode.getEpisodeId());
                // A finished episode without a lesson mapping still counts toward downloadedSize
                // but appears in no item.
                if (set == null) {
                    continue;
                }
                // An episode mapped to two lessons is added to both lesson items, so it is listed
                // twice yet counted only once in downloadedSize.
                for (int lessonId : set) {
                    LessonCacheItem item = completedItems.get(lessonId);
                    if (item == null) {
                        // The lookup is non-null because any lesson id in a set was put into
                        // lessons in the same product loop.
                        item = new LessonCacheItem(lessons.get(lessonId), episode);
                        completedItems.put(lessonId, item);
                    } else {
                        item.caches.add(episode);
                    }
                }
            }
        }
        sortInProgressFirst(uncompletedEpisodes);

        final List<DownloadItem> completedEpisodes = new LinkedList<>();
        // SparseArray indexes run in ascending lesson-id order, and Collections.sort is stable, so
        // items with equal finish times keep that order.
        for (int i = 0; i < completedItems.size(); ++i) {
            completedEpisodes.add(completedItems.valueAt(i));
        }
        Collections.sort(completedEpisodes, new FinishedTimeComparator());
        return new GroupingResult(uncompletedEpisodes, completedEpisodes, downloadedSize);
    }

    //下载列表当中，正在进行下载的视频排在最前面
    public static void sortInProgressFirst(List<OfflineCache> uncompletedEpisodes) {
        // The list is first ordered by OfflineCache.sortByCreatedTimeAsc. Then only the first
        // IN_PROGRESS episode is moved to the head, and any others stay where the sort put them.
        // For example, A pending, B in progress, C in progress becomes B, A, C.
        OfflineCache.sortByCreatedTimeAsc(uncompletedEpisodes);
        OfflineCache toTheTop = null;
        for (OfflineCache episode : uncompletedEpisodes) {
            if (episode.getState() == OfflineCacheState.IN_PROGRESS) {
                toTheTop = episode;
                break;
            }
        }
        if (toTheTop != null) {
            // Removing and then inserting at index 0 moves the element; the list length does not
            // change.
            uncompletedEpisodes.remove(toTheTop);
            uncompletedEpisodes.add(0, toTheTop); //添加至列表最前方
        }
    }

    /**
     * Holds the output of group: the reordered unfinished episodes, the sorted lesson items, and
     * the byte total counted across both.
     */
    public static class GroupingResult {

        public final List<OfflineCache> uncompletedCaches;
        public final List<DownloadItem> items;
        public final long downloadedSize;

        public GroupingResult(List<OfflineCache> uncompletedCaches, List<DownloadItem> items, long downloadedSize) {
            this.uncompletedCaches = uncompletedCaches;
            this.items = items;
            this.downloadedSize = downloadedSize;
        }
    }

    /**
     * 用于已下载列表的每一个条目
     */
    public abstract static class DownloadItem {
        /**
         * Common shape for rows in the finished list; both LessonCacheItem and SingleCacheItem
         * answer every accessor.
         */
        public abstract String subjectName();

        /**
         * Defaults to UNKNOWN; only LessonCacheItem overrides it.
         */
        public CourseType courseType() {
            return CourseType.UNKNOWN;
        }

        public abstract long startTime();

        public abstract long endTime();

        public abstract long finishedTime();

        public abstract long totalSize();

        public abstract List<Teacher> teachers();

        /**
         * Mutable selection flag; view holders read it to pick the checked or unchecked radio
         * drawable.
         */
        public boolean selected;
    }

    /**
     * 通常，课时中的剧集需要当做一个完整的条目显示在用户面前，这里的lessonId映射到多个剧集
     */
    public static class LessonCacheItem extends DownloadItem {

        /**
         * Starts with the episode that created the item, and then grows in the order finished
         * episodes appear in the input list.
         */
        public List<OfflineCache> caches;
        public LessonOfflineCacheProduct lessonProduct;

        public LessonCacheItem(LessonOfflineCacheProduct lessonProduct, OfflineCache firstEp) {
            this.lessonProduct = lessonProduct;
            this.caches = new LinkedList<>();
            caches.add(firstEp);
        }

        @Override
        public String subjectName() {
            // Returns null when the product has no subject, instead of failing.
            return lessonProduct.getSubject() != null ? lessonProduct.getSubject().getName() : null;
        }

        @Override
        public CourseType courseType() {
            // Answers UNKNOWN when no lesson product is attached.
            return lessonProduct == null ? CourseType.UNKNOWN : lessonProduct.getCourseType();
        }

        @Override
        public long startTime() {
            return lessonProduct.getStartTime();
        }

        @Override
        public long endTime() {
            return lessonProduct.getEndTime();
        }

        @Override
        public long finishedTime() {
            // The latest finish time among the episodes, starting from 0, so episodes with finish
            // times 5 and 9 give 9. If none is above 0, the result is 0.
            long latestTime = 0L;
            for (OfflineCache c : caches) {
                if (c.getFinishedTime() > latestTime) {
                    latestTime = c.getFinishedTime();
                }
            }
            return latestTime;
        }

        @Override
        public long totalSize() {
            // The sum of each episode's total size, for example 40 and 60 give 100.
            long ret = 0L;
            for (OfflineCache c : caches) {
                ret += c.getTotalSize();
            }
            return ret;
        }

        @Override
        public List<Teacher> teachers() {
            return lessonProduct.getTeachers();
        }

        public int lessonId() {
            return lessonProduct.getLessonId();
        }

        public int cacheCount() {
            return caches.size();
        }
    }

    /**
     * 只需要当做单独的剧集来显示
     */
    public static class SingleCacheItem extends DownloadItem {

        /**
         * The product may stay null, since the one-argument constructor never sets it;
         * displayIndex handles that case.
         */
        public OfflineCache cache;
        public BaseOfflineCacheProduct product;

        public SingleCacheItem(OfflineCache cache) {
            this.cache = cache;
        }

        @Override
        public String subjectName() {
            return cache.getSubject();
        }

        @Override
        public long startTime() {
            return cache.getEpisode().startTime;
        }

        @Override
        public long endTime() {
            return cache.getEpisode().endTime;
        }

        @Override
        public long finishedTime() {
            return cache.getFinishedTime();
        }

        public List<DisplayLabel> displayLabels() {
            return cache.getEpisode().getDisplayLabels();
        }

        public int displayIndex() {
            // Turns the product's ordinal into a 1-based number, so ordinal 0 gives 1. Without a
            // product it gives 0, which places such items before every item that has a product
            // when sorted by OrdinalComparator.
            return product != null ? product.getOrdinal() + 1 : 0;
        }

        public int episodeId() {
            return cache.getEpisodeId();
        }

        @Override
        public long totalSize() {
            return cache.getTotalSize();
        }

        @Override
        public List<Teacher> teachers() {
            // Always a one-element list that cannot be modified, holding the episode's teacher
            // even when that teacher is null.
            return Collections.singletonList(cache.getEpisode().teacher);
        }

        public SingleCacheItem(BaseOfflineCacheProduct product, OfflineCache cache) {
            this.product = product;
            this.cache = cache;
        }
    }

    /**
     * 批量操作
     */
    public static class ItemListSummary {
        /**
         * Pairs a list of single items with a byte total computed by the caller.
         */
        public final List<SingleCacheItem> items;
        public final long downloadedSize;

        public ItemListSummary(List<SingleCacheItem> items, long downloadedSize) {
            this.items = items;
            this.downloadedSize = downloadedSize;
        }
    }
}
