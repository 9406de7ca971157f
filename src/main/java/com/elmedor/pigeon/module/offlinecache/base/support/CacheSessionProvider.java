/*
 * Factory interface that hands out a CacheSession through createSession.
 */
package com.elmedor.pigeon.module.offlinecache.base.support;

import org.jetbrains.annotations.NotNull;

/**
 * 服务提供者
 */
public interface CacheSessionProvider {
    @NotNull
    CacheSession createSession();
}
