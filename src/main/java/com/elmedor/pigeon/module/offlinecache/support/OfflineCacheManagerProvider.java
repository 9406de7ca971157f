/*
 * Hands out the cache session by returning the static OfflineCacheController.controller field as
 * it is at call time. No new session object is built here.
 */
package com.elmedor.pigeon.module.offlinecache.support;

import com.elmedor.pigeon.module.offlinecache.base.support.CacheSession;
import com.elmedor.pigeon.module.offlinecache.base.support.CacheSessionProvider;
import com.elmedor.pigeon.module.offlinecache.manager.OfflineCacheController;

import org.jetbrains.annotations.NotNull;

public final class OfflineCacheManagerProvider implements CacheSessionProvider {

    @Override
    @NotNull
    public CacheSession createSession() {
        // The same static field is read on every call, so callers share one object for as long as
        // that field is not reassigned.
        return OfflineCacheController.controller;
    }
}
