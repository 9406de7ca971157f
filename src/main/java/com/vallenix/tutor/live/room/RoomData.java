package com.vallenix.tutor.live.room;

import com.vallenix.tutor.live.replay.cache.PrefetchReplayCache;

import java.io.IOException;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Room data that lives as long as the room: the replay's prefetched chunk cache (null when its disk cache can't open). */
public final class RoomData {
    public final Lazy<PrefetchReplayCache> prefetchCache = LazyKt.lazy(() -> {
        try {
            return new PrefetchReplayCache();
        } catch (IOException e) {
            return null;
        }
    });
}
