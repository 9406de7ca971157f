package com.vallenix.tutor.live.frog

/**
 * Hands a room screen its event logger; the name is the screen's own (e.g. "largeLive").
 */
object FrogLoggerFactory {

    @JvmStatic
    fun create(@Suppress("UNUSED_PARAMETER") name: String): LiveFrogLogger = FrogLogger.create()
}
