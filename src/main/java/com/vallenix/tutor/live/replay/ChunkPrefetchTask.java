/*
 * Runnable that fetches one chunk for its owner's episode, with the data type taken from the map
 * entry's key and the given index. The result is discarded, so its only effect is the fetcher's
 * cache write. owner.fetcher is read when the task runs.
 */
package com.vallenix.tutor.live.replay;

import com.vallenix.tutor.live.common.data.episode.ReplayDataType;

import java.util.Map;

public class ChunkPrefetchTask implements Runnable {
    public final ReplayPrefetcher owner;
    public final Map.Entry entry;
    public final Integer index;

    public ChunkPrefetchTask(ReplayPrefetcher loader, Map.Entry entry, Integer index) {
        this.owner = loader;
        this.entry = entry;
        this.index = index;
    }

    @Override
    public void run() {
        ReplayPrefetcher owner = this.owner;
        int episodeId = owner.episodeId;
        // The entry is a raw Map.Entry, so its key must be a ReplayDataType or this cast throws
        // ClassCastException.
        ReplayDataType dataType = (ReplayDataType) this.entry.getKey();
        int chunkIndex = this.index.intValue();
        ChunkFetcher fetcher = owner.fetcher;
        if (fetcher != null) {
            fetcher.fetchChunk(episodeId, dataType, chunkIndex);
        }
    }
}
