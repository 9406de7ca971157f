/*
 * Combines a prefetch cache and an online cache behind one ReplayCache, reading prefetched bytes
 * first and falling back to the online layer. Either layer may be null and is then skipped. Writes
 * go only to the online layer, while removals clear both.
 */
package com.vallenix.tutor.live.replay.cache;

/**
 * 在线回放和预加载回放的分层缓存. 串联这两层cache.
 *
 */
public class LayeredReplayCache extends ReplayCache {
    public OnlineReplayCache onlineCache;
    public PrefetchReplayCache prefetchCache;

    public LayeredReplayCache(OnlineReplayCache onlineCache, PrefetchReplayCache prefetchCache) {
        this.onlineCache = onlineCache;
        this.prefetchCache = prefetchCache;
    }

    @Override
    public byte[] get(String key) {
        byte[] data = null;
        if (null != prefetchCache) {
            data = prefetchCache.get(key);
        }
        // A null from the prefetch layer, whether the layer is absent or the key is, leads to the
        // online lookup; null is returned when neither layer holds the key.
        if (null == data && null != onlineCache) {
            data = onlineCache.get(key);
        }
        return data;
    }

    @Override
    public void put(String key, byte[] data) {
        // If the key also exists in the prefetch layer, get keeps returning the prefetched bytes
        // instead of the bytes written here.
        if (null != onlineCache) {
            onlineCache.put(key, data);
        }
    }

    @Override
    public void remove(String key) {
        if (null != prefetchCache) {
            prefetchCache.remove(key);
        }
        if (null != onlineCache) {
            onlineCache.remove(key);
        }
    }
}
