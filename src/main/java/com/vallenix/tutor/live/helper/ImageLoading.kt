package com.vallenix.tutor.live.helper

import android.content.Context
import android.graphics.drawable.Drawable
import coil.Coil
import coil.request.ImageRequest

/** Loads the picture at url with the room's request options; onResult gets it, or null on failure. */
fun Context.loadImage(url: String, configure: (ImageRequest.Builder) -> Unit, onResult: (Drawable?) -> Unit) {
    val builder = ImageRequest.Builder(this).data(url)
    configure(builder)
    builder.target(onSuccess = { onResult(it) }, onError = { onResult(null) })
    Coil.imageLoader(this).enqueue(builder.build())
}
