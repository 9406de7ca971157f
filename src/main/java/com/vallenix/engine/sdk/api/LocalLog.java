package com.vallenix.engine.sdk.api;

import com.vallenix.engine.common.LogToClogCallback;
import com.vallenix.engine.common.LogToLocalCallback;
import com.vallenix.engine.sdk.impl.EngineManager;

public class LocalLog {

    /**
     * The engine's write lock is taken before the try. Only what happens after it is covered by the finally unlock.
     */
    public static void registerLogToLocalCallback(LogToLocalCallback callback) {
        EngineManager.getInstance().getRwLock().writeLock().lock();
        try {
            EngineManager.getInstance().registerLogToLocalCallback(callback);
        } finally {
            // Runs whether or not registration throws.
            EngineRwLockUnlocker.unlockWriteLock();
        }
    }

    public static void registerLogToClogCallback(LogToClogCallback callback) {
        // Unlike the local callback, this registration is not wrapped in the write lock or any unlock.
        EngineManager.getInstance().registerLogToClogCallback(callback);
    }


}
