/*
 * Fallback selector factory that ignores its concurrency limit, comparator and callback and
 * returns an EmptyCacheFilter, so every status check reports false.
 */
package com.elmedor.pigeon.module.offlinecache.base.support;

import com.elmedor.pigeon.model.common.offlinecache.OfflineCache;

import java.util.Comparator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class DefaultCacheSelectorFactory implements CacheSelectorFactory {
    @NotNull
    @Override
    public CacheFilter createSelector(int maxConcurrent, @NotNull Comparator<OfflineCache> sortComparator, @NotNull Function1<? super OfflineCache, Unit> onBatchStart) {
        return new EmptyCacheFilter();
    }
}
