package com.vallenix.tutor.live.module.liveBoat.ui

import android.os.Handler
import android.os.Looper

/**
 * Initializer for lazy fields that creates a Handler on the main looper.
 */
internal val MainHandlerFactory: () -> Handler = {
    Handler(Looper.getMainLooper())
}
