package com.vallenix.tutor.live.frog

/** The live module's event-log (frog) factory: the host hands it a callback for the events it logs. */
object FrogEventFactory {

    /** The host's callback, set by the live module's init from the live delegate. */
    @JvmField
    var frogConfig: Callback? = null

    /** What the host hears of the room's frog events; by default nothing. */
    interface Callback
}
