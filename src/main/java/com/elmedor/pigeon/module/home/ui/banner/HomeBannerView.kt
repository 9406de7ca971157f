/*
 * Shows one banner image and handles its tap: setBanner hides the card without an item or image
 * url, else loads the image, shifts it by the offset, logs a display and sets a click handler that
 * logs a click and opens the link through the enclosing HomeFragment.
 */
package com.elmedor.pigeon.module.home.ui.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import coil.load
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.module.home.model.BannerItem

/**
 * The banner card at the top of the home list: the banner's image; a tap opens its link.
 */
class HomeBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private val imageView = ImageView(context).also {
        it.scaleType = ImageView.ScaleType.CENTER_CROP
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    var banner: BannerItem? = null
        private set

    fun setBanner(item: BannerItem?, offset: Float?) {
        banner = item
        if (item == null || item.imageUrl.isNullOrBlank()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        imageView.load(item.imageUrl)
        // A null offset keeps whatever translation the image already had.
        offset?.let { imageView.translationX = it }
        FrogTracker.create().extra("bannerId", item.id).log("/event/Homepage/BannerDisplay")
        setOnClickListener {
            val link = item.link ?: return@setOnClickListener
            FrogTracker.create().extra("bannerId", item.id).log("/click/Homepage/Banner")
            // Outside a fragment findFragment throws; runCatching turns that into null, so the tap
            // then does nothing.
            runCatching { androidx.fragment.app.FragmentManager.findFragment<com.elmedor.pigeon.module.home.HomeFragment>(this) }.getOrNull()?.openUrl(link)
        }
    }
}
