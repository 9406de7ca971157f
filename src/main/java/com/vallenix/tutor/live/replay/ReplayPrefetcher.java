/*
 * Warms the chunk cache for the starts of replay pages. chunkIndexesByType finds which chunk of
 * each data type holds each page start. prefetch queues one ChunkPrefetchTask per type and index
 * on a single-thread executor, so the fetches run one at a time in queue order through the shared
 * ChunkFetcher. cancelAll cancels the in-flight replay-info requests and detaches the cache.
 */
package com.vallenix.tutor.live.replay;

import com.vallenix.tutor.live.common.data.episode.EpisodeReplayInfoV2;
import com.vallenix.tutor.live.common.data.episode.ReplayDataType;
import com.vallenix.tutor.live.common.data.episode.ReplayPageToInfo;
import com.vallenix.tutor.live.common.data.episode.ReplayPageToInterval;
import com.vallenix.tutor.live.replay.cache.PrefetchReplayCache;
import com.elmedor.android.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;

public class ReplayPrefetcher {
    public ChunkFetcher fetcher;
    public ExecutorService executor;
    public int episodeId;

    public ReplayPrefetcher(int episodeId, EpisodeReplayInfoV2 replayInfo, PrefetchReplayCache cache, boolean offline) {
        this.executor = Executors.newSingleThreadExecutor();
        this.episodeId = episodeId;
        this.fetcher = new ChunkFetcher(replayInfo, offline, cache);
    }

    // Maps each data type to the chunk indexes that hold the start of a page.
    public static Map<ReplayDataType, Set<Integer>> chunkIndexesByType(EpisodeReplayInfoV2 replayInfo, ReplayPageToInfo pageInfo) {
        List<Long> pageStarts = new ArrayList<>();
        for (ReplayPageToInterval ti : pageInfo.getPageToIntervals()) {
            pageStarts.add(ti.getStartNpt());
        }
        Map<ReplayDataType, Set<Integer>> map = new LinkedHashMap<>();
        for (ReplayDataType t : ReplayDataType.values()) {
            Set<Integer> indexSet = new LinkedHashSet<>();
            for (Long start : pageStarts) {
                // -1 means no chunk covers that start; the LinkedHashSet removes duplicates, e.g.
                // two page starts inside chunk 0 add 0 once.
                int index = replayInfo.locateChunkIndex(t, start);
                if (index != -1) {
                    indexSet.add(index);
                }
            }
            // Types with no located chunk are left out of the map.
            if (!CollectionUtils.isEmpty(indexSet)) {
                map.put(t, indexSet);
            }
        }
        return map;
    }

    /**
     * Tasks are built first and then submitted in map order, then in each set's insertion order.
     */
    public void prefetch(Map<ReplayDataType, Set<Integer>> map) {
        List<ChunkPrefetchTask> tasks = new ArrayList<>();
        for (Map.Entry<ReplayDataType, Set<Integer>> entry : map.entrySet()) {
            for (Integer index : entry.getValue()) {
                tasks.add(new ChunkPrefetchTask(this, entry, index));
            }
        }
        for (Runnable runnable : tasks) {
            this.executor.execute(runnable);
        }
    }

    /**
     * Only calls registered in activeCalls, the replay-info requests, are cancelled; queued tasks
     * still run.
     */
    public void cancelAll() {
        if (this.fetcher != null) {
            synchronized (this.fetcher.activeCalls) {
                if (!this.fetcher.activeCalls.isEmpty()) {
                    for (Call call : this.fetcher.activeCalls) {
                        call.cancel();
                    }
                }
            }
            // With the cache cleared, later fetches neither read from nor write to it.
            this.fetcher.replayCache = null;
        }
    }
}
