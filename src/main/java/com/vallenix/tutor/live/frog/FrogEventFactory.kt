package com.vallenix.tutor.live.frog

/** The live module's event-log (frog) factory: the host hands it a callback for the events it logs. */
object FrogEventFactory {

    /** What the host hears of the room's frog events; by default nothing. */
    interface Callback
}
