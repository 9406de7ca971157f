/*
 * Fallback provider that returns a new EmptyCacheSession on each call, so its sessions never
 * select anything.
 */
package com.elmedor.pigeon.module.offlinecache.base.support;

import org.jetbrains.annotations.NotNull;

public final class DefaultCacheSessionProvider implements CacheSessionProvider {
    @NotNull
    @Override
    public CacheSession createSession() {
        return new EmptyCacheSession();
    }

}
