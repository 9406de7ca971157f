package com.elmedor.pigeon.module.offlinecache.adapter;

/**
 * 离线缓存项目点击监听器接口
 */
public interface OfflineCacheItemListener<T> {
    /**
     * 项目点击回调
     * 
     * @param item 被点击的项目
     */
    void onItemClick(T item);

    /**
     * Reports whether the listener is currently in selection mode.
     */
    boolean isSelectionMode();

    /**
     * 项目长按回调
     * 
     * @param item 被长按的项目
     * @return 是否消费长按事件
     */
    boolean onItemLongClick(T item);
}
