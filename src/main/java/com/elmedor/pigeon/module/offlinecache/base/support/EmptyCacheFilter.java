/*
 * Status filter that answers false to every check, whether the cache is null or not, so no cache
 * ever counts as downloaded, downloading, waiting or failed.
 */
package com.elmedor.pigeon.module.offlinecache.base.support;

import com.elmedor.pigeon.model.common.offlinecache.OfflineCache;

import org.jetbrains.annotations.Nullable;

public final class EmptyCacheFilter implements CacheFilter {
    @Override
    public boolean isDownloaded(@Nullable OfflineCache cache) {
        return false;
    }

    @Override
    public boolean isDownloading(@Nullable OfflineCache cache) {
        return false;
    }

    @Override
    public boolean isWaiting(@Nullable OfflineCache cache) {
        return false;
    }

    @Override
    public boolean isFailed(@Nullable OfflineCache cache) {
        return false;
    }
}
