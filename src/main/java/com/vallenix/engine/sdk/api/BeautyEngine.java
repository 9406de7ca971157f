/*
 * Static front end to the BeautyManager singleton: reads take its read lock and writes take its
 * write lock through tryLock, so no call waits. When a lock is busy, getBeautyParam returns a new
 * all-zero BeautyParam, isBeautyReady returns false and setBeautyParam skips the update.
 */
package com.vallenix.engine.sdk.api;

import com.vallenix.engine.beauty.BeautyManager;

/**
 * 美颜统一管理类
 */
public class BeautyEngine {

    public static BeautyParam getBeautyParam() {
        BeautyParam beautyParam = new BeautyParam();
        if (BeautyManager.getInstance().getRwLock().readLock().tryLock()) {
            beautyParam = BeautyManager.getInstance().getBeautyParam();
            BeautyManager.getInstance().getRwLock().readLock().unlock();
        }
        return beautyParam;
    }

    public static boolean isBeautyReady() {
        if (BeautyManager.getInstance().getRwLock().readLock().tryLock()) {
            boolean beautyReady = BeautyManager.getInstance().isBeautyReady();
            BeautyManager.getInstance().getRwLock().readLock().unlock();
            return beautyReady;
        }

        return false;
    }

    public static int setBeautyParam(BeautyParam beautyParam) {
        if (BeautyManager.getInstance().getRwLock().writeLock().tryLock()) {
            BeautyManager.getInstance().setBeautyParam(beautyParam);
            BeautyManager.getInstance().getRwLock().writeLock().unlock();
        }
        // Returned in every case, even after the update is applied.
        return -1;
    }
}
