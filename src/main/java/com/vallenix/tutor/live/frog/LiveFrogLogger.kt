package com.vallenix.tutor.live.frog

/**
 * The room page's event logger that the activity hands to its modules: extras along a chain, then
 * the event's name.
 */
interface LiveFrogLogger {
    fun extra(key: String, value: Any?): LiveFrogLogger
    fun log(path: String)
    fun logEvent(path: String)
    fun logClick(path: String)
}
