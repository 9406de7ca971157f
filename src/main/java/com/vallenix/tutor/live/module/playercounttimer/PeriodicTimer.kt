/*
 * Runs onTick on the main thread at a fixed cadence. start posts a task once, scheduleNextTick
 * re-posts that same task aligned to the time the tick started, and stop cancels it.
 */
package com.vallenix.tutor.live.module.playercounttimer

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.vallenix.tutor.live.module.chat.cache.DispatchRunnable

// 在主线程上按 intervalMillis 周期回调 onTick 的计时器
abstract class PeriodicTimer {
    private val handlerLazy = lazy { Handler(Looper.getMainLooper()) }
    private val handler: Handler get() = handlerLazy.value
    private var pendingTask: Runnable? = null
    var intervalMillis: Long = 1000L

    abstract fun onTick()

    // 执行一次 onTick，并按固定节拍安排下一次执行
    fun scheduleNextTick() {
        val start = SystemClock.elapsedRealtime()
        onTick()
        // The delay counts from before onTick, and overruns skip the missed beats: with a 1000 ms
        // interval and a 2500 ms tick, -1500 becomes -500 and then 500.
        var duration = start + intervalMillis - SystemClock.elapsedRealtime()
        while (duration < 0) {
            duration += intervalMillis
        }
        pendingTask?.let {
            handler.postDelayed(it, duration)
        }
    }

    fun start() {
        if (pendingTask != null) {
            return
        }
        val task = DispatchRunnable(this, 1)
        handler.post(task)
        pendingTask = task
    }

    fun stop() {
        pendingTask?.let {
            handler.removeCallbacks(it)
        }
        // With the task cleared, a tick still in progress finds nothing to re-post.
        pendingTask = null
    }
}
