package com.vallenix.tutor.live.helper

/** How the live room's pictures load. */
object ImageLoadDefaults {

    /** Whether pictures fade in as they arrive. */
    @JvmStatic
    fun isEnabled(): Boolean = true
}
