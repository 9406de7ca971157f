package com.vallenix.tutor.live.engine

import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * Hands each engine message (2000-2015, from LiveRoomCallback) to every listener of the engine
 * on the given looper.
 */
class EngineMessageHandler(private val engine: BaseLiveEngine, looper: Looper) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        val callbacks = engine.listeners?.mapNotNull { it.get() } ?: return
        for (callback in callbacks) {
            engine.dispatchMessage(callback, msg)
        }
    }
}
