package com.vallenix.tutor.live

import com.elmedor.common.log.Logger2
import com.vallenix.engine.sdk.api.ILogger

/** The engine's own log lines, from its start at the live module's init, into the app's log. */
object EngineInitCallback : ILogger {
    override fun onLogMessage(level: Int, message: String?) {
        Logger2.tag("EngineSDK")
        Logger2.d("$level: $message")
    }
}
