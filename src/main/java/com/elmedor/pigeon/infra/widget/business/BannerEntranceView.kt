/*
 * Shows the first banner that has an image, cropped to fill the view, and routes its jump link
 * when clicked. When there is no such banner, the view is gone and takes no space.
 */
package com.elmedor.pigeon.infra.widget.business

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.elmedor.android.common.helper.ActivityStarter
import com.elmedor.pigeon.infra.image.ImageExtensions
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import com.elmedor.pigeon.model.common.app.BannerEntrance

/** A banner picture that opens the banner's link; hidden when there is no banner. */
class BannerEntranceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setBanners(starter: ActivityStarter, banners: List<BannerEntrance>?) {
        // Banners with a null or empty image are skipped, so [no image, A, B] shows A. A null
        // list, or one where every image is empty, hides the view.
        val banner = banners?.firstOrNull { !it.imageUrl.isNullOrEmpty() }
        if (banner == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        ImageExtensions.loadImage(imageView, banner.imageUrl, 0)
        // Each call replaces the listener, so only the latest banner routes. A null or empty
        // jumpUrl makes the click do nothing.
        setOnClickListener {
            banner.jumpUrl?.takeIf { it.isNotEmpty() }?.let { UriRouterRegistry.route(starter, Uri.parse(it), null) }
        }
    }
}
