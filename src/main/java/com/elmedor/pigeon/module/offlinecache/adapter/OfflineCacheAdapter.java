package com.elmedor.pigeon.module.offlinecache.adapter;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 离线缓存列表适配器基础接口
 */
public interface OfflineCacheAdapter<T> {
    /**
     * 设置数据列表
     */
    void setItems(@Nullable List<? extends T> items);

    /**
     * 获取指定位置的项目
     */
    @Nullable
    T getItem(int position);

    /**
     * 获取数据项数量
     */
    int count();

    /**
     * 检查数据是否为空
     */
    boolean isEmpty();

    /**
     * 通知更新数据
     */
    void notifyDataSetChanged();
}
