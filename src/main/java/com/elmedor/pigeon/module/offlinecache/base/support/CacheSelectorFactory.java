package com.elmedor.pigeon.module.offlinecache.base.support;

import com.elmedor.pigeon.model.common.offlinecache.OfflineCache;

import java.util.Comparator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * 缓存选择器工厂接口
 */
public interface CacheSelectorFactory {
    
    /**
     * 创建缓存选择器
     *
     * @return CacheFilter 实例
     */
    @NotNull
    CacheFilter createSelector(
            int maxConcurrent,
            @NotNull Comparator<OfflineCache> comparator,
            @NotNull Function1<? super OfflineCache, Unit> onBatchComplete
    );
}
