package com.elmedor.pigeon.module.offlinecache.base.support;

import com.elmedor.pigeon.model.common.offlinecache.OfflineCache;

import org.jetbrains.annotations.Nullable;

/**
 * 缓存选择器接口
 * 用于判断缓存状态
 */
public interface CacheFilter {
    /**
     * 判断缓存是否已下载完成
     */
    boolean isDownloaded(@Nullable OfflineCache cache);

    /**
     * 判断缓存是否正在下载
     */
    boolean isDownloading(@Nullable OfflineCache cache);

    /**
     * 判断缓存是否正在等待中
     */
    boolean isWaiting(@Nullable OfflineCache cache);

    /**
     * 判断缓存是否失败
     */
    boolean isFailed(@Nullable OfflineCache cache);
}
