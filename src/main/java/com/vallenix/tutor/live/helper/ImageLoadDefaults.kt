package com.vallenix.tutor.live.helper

import coil.request.ImageRequest

/** How the live room's pictures load. */
object ImageLoadDefaults {

    /** Whether pictures fade in as they arrive. */
    @JvmStatic
    fun isEnabled(): Boolean = true

    /** Software bitmaps, so that screenshots of the room (module capture) can draw the images. */
    @JvmStatic
    fun defaultOptions(): ImageRequest.Builder.() -> Unit = { allowHardware(false) }
}
