/*
 * Provides a disk-only replay cache in its own subdirectory, backed by one DiskCache that all
 * instances share and that is created lazily under the class lock. Unlike the online cache, it has
 * no memory fallback. Construction throws IOException when the disk cache cannot be made.
 */
package com.vallenix.tutor.live.replay.cache;

import com.vallenix.tutor.live.helper.DiskCache;
import com.elmedor.common.log.Logger2;

import java.io.IOException;

public class PrefetchReplayCache extends ReplayCache {
    private final static long DISK_CACHE_SIZE = 50 << 20;
    private final static String DISK_CACHE_SUBDIR = "PrefetchReplays";
    public static DiskCache sharedPrefetchCache;

    public final DiskCache cache;

    public PrefetchReplayCache() throws IOException {
        synchronized (PrefetchReplayCache.class) {
            // A failed creation leaves the static null, so each later constructor retries and
            // throws again until creation succeeds.
            if (null == sharedPrefetchCache) {
                try {
                    sharedPrefetchCache = new DiskCache(DISK_CACHE_SUBDIR, DISK_CACHE_SIZE);
                } catch (IOException e) {
                    sharedPrefetchCache = null;
                }
            }
            cache = sharedPrefetchCache;
        }
        if (null == cache) {
            throw new IOException("create prefetch replay lru cache failure");
        }
    }

    @Override
    public byte[] get(String key) {
        return null == cache ? null : cache.get(key);
    }

    @Override
    public void put(String key, byte[] data) {
        if (null != cache) {
            cache.put(key, data);
        }
    }

    @Override
    public void remove(String key) {
        if (null != cache) {
            try {
                // An IOException from the underlying removal is logged rather than propagated.
                cache.cache.remove(key);
            } catch (IOException e) {
                Logger2.Companion.error(e, "");
            }
        }
    }
}
