package com.vallenix.tutor.live.helper

import android.os.Handler
import android.os.Looper

/**
 * Shared by the room's helpers: the main-thread handler, made on first use.
 */
object StringRes {
    @JvmField
    val mainHandler: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }
}
