/*
 * Plays bell sounds through MediaPlayerEngine.ringBell at speed 1.0 and tells a per-bell listener
 * when that bell ends. playBell adds one shared engine callback to MediaPlayerCallbackRegistry,
 * then stores the listener under the id ringBell returned. onBellEnd hops to the main thread
 * before looking the listener up.
 */
package com.vallenix.tutor.live.module.RingPlayer

import android.os.Handler
import android.os.Looper

import com.vallenix.tutor.live.engine.player.DefaultMediaPlayerEngineCallback
import com.vallenix.tutor.live.engine.player.MediaPlayerEngine

import live.app.core.base.engine.callback.MediaPlayerCallbackRegistry
import live.app.core.base.module.player.CompletionListener

import java.util.concurrent.ConcurrentHashMap

import kotlin.jvm.JvmOverloads

class RingPlayer {

    private val mainHandler = Handler(Looper.getMainLooper())
    private val listeners = ConcurrentHashMap<Int, CompletionListener>()
    private val engineCallback: DefaultMediaPlayerEngineCallback =
        object : DefaultMediaPlayerEngineCallback() {

            override fun onBellEnd(playerId: Int) {
                mainHandler.post(
                    Runnable {
                        // remove() takes the listener out as it is called, so each stored listener
                        // fires at most once. Ids stored without a listener are skipped.
                        listeners.remove(playerId)?.onCompletion(playerId)
                    }
                )
            }
        }


    @JvmOverloads
    fun playBell(filePath: String, listener: CompletionListener?, ): Int {
        // Register the engine callback only once
        val callbacks = MediaPlayerCallbackRegistry.callbacks
        if (!callbacks.contains(engineCallback)) {
            callbacks.add(engineCallback)
        }
        val playerId = MediaPlayerEngine.ringBell(filePath, 1.0)
        if (listener != null) {
            listeners.put(playerId, listener)
        }
        return playerId
    }

}
