/*
 * Implements OfflineCacheService2 without adding any members of its own.
 */
package com.elmedor.pigeon.module.offlinecache.support;

import com.elmedor.pigeon.module.offlinecache.base.support.OfflineCacheService2;

public final class OfflineCacheSupportStub implements OfflineCacheService2 {
}
