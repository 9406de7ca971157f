/*
 * Resolves the offline cache collaborators from the Mediator registry once, in the static
 * initializer, and keeps them in static fields. A registered factory or provider wins; otherwise
 * the default one is used, which yields always-false filters and empty sessions.
 */
package com.elmedor.pigeon.module.offlinecache.base.support;

import com.elmedor.android.mediator.Mediator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 离线缓存服务
 * 通过服务注册获取实例
 * 如果没有找到注册的服务，使用空实现作为 fallback
 */
public final class OfflineCacheServices implements OfflineCacheService2 {

    @NotNull
    public static final CacheSelectorFactory selectorFactory;

    @NotNull
    public static final CacheSessionProvider sessionProvider;

    @NotNull
    public static final CacheSession session;
    
    @Nullable
    public static final OfflineCacheService2 serviceHandle;

    static {
        CacheSelectorFactory factory = Mediator.isRegistered(CacheSelectorFactory.class) ? Mediator.get(CacheSelectorFactory.class) : null;
        selectorFactory = factory == null ? new DefaultCacheSelectorFactory() : factory;
        CacheSessionProvider provider = Mediator.isRegistered(CacheSessionProvider.class) ? Mediator.get(CacheSessionProvider.class) : null;
        sessionProvider = provider == null ? new DefaultCacheSessionProvider() : provider;
        // One session is created right after the provider is chosen and shared through this field;
        // serviceHandle alone has no fallback and stays null when nothing is registered.
        session = sessionProvider.createSession();
        serviceHandle = Mediator.isRegistered(OfflineCacheService2.class) ? Mediator.get(OfflineCacheService2.class) : null;
    }
}
