/*
 * Supplies one shared Handler on a background HandlerThread named LOGGER_THREAD, created and
 * started on the first read of handler.
 */
package com.vallenix.tutor.live.module.logger

import android.os.Handler
import android.os.HandlerThread

object LoggerHandlerHolder {
    private val handlerLazy = lazy {
        HandlerThread("LOGGER_THREAD", 5).apply {
            uncaughtExceptionHandler = LoggerExceptionHandler.INSTANCE
            start()
        }.let { Handler(it.looper) }
    }

    val handler: Handler
        get() = handlerLazy.value
}
