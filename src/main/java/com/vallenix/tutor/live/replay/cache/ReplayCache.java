/*
 * Base type that the online, prefetch and layered caches extend, so callers can swap one for
 * another by string key.
 */
package com.vallenix.tutor.live.replay.cache;

/**
 * 存储原始字节数据, 上层需要处理序列化问题
 *
 */
public abstract class ReplayCache {
    public abstract byte[] get(String key);
    public abstract void put(String key, byte[] data);
    public abstract void remove(String key);
}
