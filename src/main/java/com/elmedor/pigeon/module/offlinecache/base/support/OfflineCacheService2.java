package com.elmedor.pigeon.module.offlinecache.base.support;

/**
 * 离线缓存服务接口
 */
public interface OfflineCacheService2 {

}
