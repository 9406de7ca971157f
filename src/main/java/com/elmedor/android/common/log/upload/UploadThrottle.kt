/*
 * Suspends until one second after a given time point and returns that point, so repeated calls are
 * paced from a fixed start.
 */
package com.elmedor.android.common.log.upload

import kotlinx.coroutines.delay

internal class UploadThrottle {
    /**
     * 等待到上次时间点之后1秒，返回新的时间点
     */
    suspend fun delayUntilNextUpload(lastGzipWritePointerTime: Long): Long {
        val nextUpload = lastGzipWritePointerTime + 1000
        // If that point is already past, the wait is non-positive and delay returns at once; e.g.
        // last=1000, now=1400 waits 600 and returns 2000.
        val waitTime = nextUpload - System.currentTimeMillis()
        delay(waitTime)
        return nextUpload
    }
}
