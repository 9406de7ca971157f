/*
 * Stores replay bytes in one of two backends. The first is a disk cache in a directory shared by
 * every instance. The second, used only when that disk cache cannot be created, is a per-instance
 * in-memory LRU. The constructor picks exactly one backend, and get, put and remove all route to
 * it.
 */
package com.vallenix.tutor.live.replay.cache;

import android.util.LruCache;

import com.vallenix.tutor.live.helper.DiskCache;
import com.elmedor.common.log.Logger2;

import java.io.IOException;

/**
 * 在线数据缓存. 如果内存和磁盘至少一个可用, 即可正常工作.
 */
public class OnlineReplayCache extends ReplayCache {
    /**
     * 50 << 20 is 52,428,800 bytes, i.e. 50 MiB of disk.
     */
    private final static long DISK_CACHE_SIZE = 50 << 20;
    private final static String DISK_CACHE_SUBDIR = "OnlineReplays";
    /**
     * The memory fallback gets maxMemory / 16; e.g. a 256 MiB heap gives a 16 MiB budget.
     */
    private final static int MEM_CACHE_SIZE_SCALE = 16;
    public static DiskCache sharedCache;

    public final DiskCache persistentCache;
    public final LruCache<String, byte[]> memoryCache;

    public OnlineReplayCache() {
        // The class lock ensures the shared disk cache is created at most once across threads;
        // after a failed attempt sharedCache stays null, so the next constructor tries again.
        synchronized (OnlineReplayCache.class) {
            if (null == sharedCache) {
                try {
                    sharedCache = new DiskCache(DISK_CACHE_SUBDIR, DISK_CACHE_SIZE);
                } catch (Exception ignored) {
                    sharedCache = null;
                }
            }
            persistentCache = sharedCache;
        }
        if (null != persistentCache) {
            memoryCache = null;
        } else {
            int memCacheSize = (int) (Runtime.getRuntime().maxMemory() / MEM_CACHE_SIZE_SCALE);
            memoryCache = new LruCache<String, byte[]>(memCacheSize) {
                @Override
                protected int sizeOf(String key, byte[] value) {
                    // Entries are weighed by byte length, so the LRU budget counts payload bytes
                    // rather than entries.
                    return value == null ? 0 : value.length;
                }
            };
        }
    }

    @Override
    public byte[] get(String key) {
        if (null != persistentCache) {
            return persistentCache.get(key);
        } else {
            return memoryCache.get(key);
        }
    }

    @Override
    public void put(String key, byte[] data) {
        if (null != persistentCache) {
            persistentCache.put(key, data);
        } else {
            memoryCache.put(key, data);
        }
    }

    @Override
    public void remove(String key) {
        if (null != persistentCache) {
            try {
                // Removal goes through the DiskCache's cache field; its IOException is logged and
                // swallowed, so remove never throws it.
                persistentCache.cache.remove(key);
            } catch (IOException e) {
                Logger2.Companion.error(e, "");
            }
        } else {
            memoryCache.remove(key);
        }
    }
}
