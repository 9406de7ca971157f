/*
 * Describes a selection session over the offline cache list. It answers queries by position or
 * episode, toggles and clears selected caches, and has lifecycle calls that freeze or stop the
 * session.
 */
package com.elmedor.pigeon.module.offlinecache.base.support;

import com.elmedor.pigeon.model.common.episode.Episode;
import com.elmedor.pigeon.model.common.offlinecache.OfflineCache;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CacheSession {
    /**
     * 判断指定位置是否被选中
     */
    boolean isPositionSelected(int position);

    /**
     * 判断指定位置是否可选择
     */
    boolean isPositionSelectable(int position);

    /**
     * 判断指定位置是否应该禁用
     */
    boolean isPositionDisabled(int position);

    /**
     * EmptyCacheSession, the fallback implementation, treats freeze, stop and clearSelection as
     * calls that change nothing.
     */
    void freeze();

    /**
     * 停止选择会话
     */
    void stop();

    void clearSelection();
    /**
     * 判断选择会话是否正在运行
     */
    boolean isActive();



    /**
     * 判断指定分集是否被选中
     */
    boolean isEpisodeSelected(@Nullable Episode episode);

    /**
     * 切换指定缓存的选中状态
     */
    void toggleSelection(@Nullable OfflineCache cache);

    /**
     * 获取指定位置的缓存
     */
    @Nullable
    OfflineCache getCacheAt(int position);

    /**
     * 获取选中的缓存列表
     */
    @NotNull
    List<OfflineCache> getSelectedCaches();

    boolean isSelectionMode();


}
