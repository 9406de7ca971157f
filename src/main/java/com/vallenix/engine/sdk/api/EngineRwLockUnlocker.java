/*
 * Unlocks the write lock of the engine manager's read-write lock, nothing more.
 */
package com.vallenix.engine.sdk.api;

import com.vallenix.engine.sdk.impl.EngineManager;

public final class EngineRwLockUnlocker {

    public static void unlockWriteLock() {
        EngineManager.getInstance().getRwLock().writeLock().unlock();
    }
}
