package com.elmedor.pigeon.infra.share.content

import android.graphics.Bitmap

/** An image to share as it is. */
open class ShareImageContent(val image: Bitmap) {
    open val text: String? get() = null
}
