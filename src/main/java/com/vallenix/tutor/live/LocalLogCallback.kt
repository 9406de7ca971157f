package com.vallenix.tutor.live

import com.elmedor.common.log.Logger2
import com.vallenix.engine.common.LogToLocalCallback

/** The engine's lines meant for the local log only. */
object LocalLogCallback : LogToLocalCallback {
    override fun onLog(message: String?) {
        Logger2.tag("EngineLocal")
        Logger2.d(message ?: "")
    }
}
