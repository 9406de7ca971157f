/*
 * Lazy initializer that makes a new main-looper Handler on each invoke; instance is a shared
 * provider object.
 */
package com.elmedor.pigeon.module.live.outroom.ui

import android.os.Handler
import android.os.Looper

class MainHandlerProvider : Function0<Handler> {

    companion object {
        val instance = MainHandlerProvider()
    }

    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
