package com.vallenix.tutor.live.helper

import coil.request.ImageRequest

/**
 * The options the room's image loads share.
 */
object ImageLoadDefaults {

    /** Software bitmaps, so that screenshots of the room (module capture) can draw the images. */
    @JvmStatic
    fun defaultOptions(): ImageRequest.Builder.() -> Unit = { allowHardware(false) }
}
