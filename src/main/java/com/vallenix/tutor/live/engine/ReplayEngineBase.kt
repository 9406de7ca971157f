package com.vallenix.tutor.live.engine

import java.lang.ref.WeakReference

/**
 * What the replay controller keeps besides its player: the listeners (held weakly, as the live
 * engine holds its listeners) and the callback that turns the player's and the engine's reports
 * into messages for the main thread.
 */
abstract class ReplayEngineBase : ReplayEngineController {

    protected var listeners: ArrayList<WeakReference<ReplayEngineListener>>? = null

    protected var engineCallback: EngineCallbackAdapter? = null

    /** Hands a report to every listener still alive; called on the main thread by [ReplayMessageHandler]. */
    fun dispatch(action: (ReplayEngineListener) -> Unit) {
        listeners?.toList()?.forEach { ref -> ref.get()?.let(action) }
    }
}
