/*
 * The timer registers itself with the lifecycle on construction. Starting and stopping are driven
 * by addCallback and the onStart, onStop and onDestroy hooks, and running keeps the tick from
 * being posted twice. One self-reposting Runnable on the main handler carries every tick.
 */
package com.elmedor.android.common.util

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Ticks its callbacks once a second on the main thread while the lifecycle is started; pauses
 * when it stops and drops the callbacks when it is destroyed.
 */
class LifecycleAwareTimer(private val lifecycle: Lifecycle) : DefaultLifecycleObserver {

    fun interface Callback {
        fun onTick()
    }

    val callbacks: MutableList<Callback> = ArrayList()

    /** The same list as [callbacks]. */
    val tasks: MutableList<Callback>
        get() = callbacks

    private val handler = Handler(Looper.getMainLooper())
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            // Iterates a copy so a callback may add or remove callbacks during its tick without a
            // ConcurrentModificationException.
            ArrayList(callbacks).forEach { it.onTick() }
            handler.postDelayed(this, INTERVAL_MS)
        }
    }

    init {
        lifecycle.addObserver(this)
    }

    fun addCallback(callback: Callback) {
        // Duplicates are ignored. If the lifecycle is already started, adding starts the ticks at
        // once; otherwise onStart will.
        if (!callbacks.contains(callback)) callbacks.add(callback)
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) start()
    }

    fun schedule(callback: Callback) = addCallback(callback)

    private fun start() {
        if (running) return
        running = true
        handler.post(tick)
    }

    private fun stop() {
        // Clearing running lets a later onStart or addCallback post the tick again.
        running = false
        handler.removeCallbacks(tick)
    }

    override fun onStart(owner: LifecycleOwner) {
        if (callbacks.isNotEmpty()) start()
    }

    override fun onStop(owner: LifecycleOwner) = stop()

    override fun onDestroy(owner: LifecycleOwner) {
        stop()
        callbacks.clear()
        lifecycle.removeObserver(this)
    }

    private companion object {
        const val INTERVAL_MS = 1000L
    }
}
