package com.elmedor.pigeon.infra.share.content

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import coil.Coil
import com.elmedor.pigeon.infra.image.toOssUrlOrDefault

/** A generated image's share: the original and generated image ids and the text to go with them. */
data class ShareContent(val orgImageId: String?, val genImageId: String?, val text: String?) : ShareContent3 {
    /** The card drawn into the shared image: the generated image, the original one and the text under them. */
    override fun createView(parent: ViewGroup): View = LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        listOf(genImageId, orgImageId).forEach { addView(ImageView(context).apply { adjustViewBounds = true; setImageBitmap(loaded(it)) }) }
        addView(TextView(context).apply { text = this@ShareContent.text })
    }

    /** The image as the page loaded it, from the image loader's memory cache (a software copy, for the card's canvas). */
    private fun View.loaded(id: String?): Bitmap? {
        val cache = Coil.imageLoader(context).memoryCache ?: return null
        val url = id?.toOssUrlOrDefault() ?: return null
        return cache.keys.firstOrNull { it.key == url }?.let { cache[it]?.bitmap?.copy(Bitmap.Config.ARGB_8888, false) }
    }
}
