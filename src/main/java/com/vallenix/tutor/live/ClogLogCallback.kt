package com.vallenix.tutor.live

import com.elmedor.common.log.Logger2
import com.vallenix.engine.common.LogToClogCallback

/** The engine's lines meant for the uploaded client log. */
object ClogLogCallback : LogToClogCallback {
    override fun onLog(message: String?) {
        Logger2.tag("EngineClog")
        Logger2.i(message ?: "")
    }
}
