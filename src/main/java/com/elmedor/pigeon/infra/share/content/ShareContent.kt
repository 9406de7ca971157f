package com.elmedor.pigeon.infra.share.content

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** A generated image's share: the original and generated image ids and the text to go with them. */
data class ShareContent(val orgImageId: String?, val genImageId: String?, val text: String?) : ShareContent3 {
    /** The card drawn into the shared image carries the text. */
    override fun createView(parent: ViewGroup): View = TextView(parent.context).apply { text = this@ShareContent.text }
}
