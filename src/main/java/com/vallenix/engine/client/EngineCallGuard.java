package com.vallenix.engine.client;

import com.vallenix.engine.sdk.impl.EngineManager;

/**
 * Holds the engine's read lock for one wrapper call: acquire before the call, release in its
 * finally block. Calls wait while a room is being entered or left under the write lock.
 */
public final class EngineCallGuard {

    private EngineCallGuard() {
    }

    public static boolean acquire() {
        EngineManager.getInstance().getRwLock().readLock().lock();
        return true;
    }

    public static void release() {
        EngineManager.getInstance().getRwLock().readLock().unlock();
    }
}
