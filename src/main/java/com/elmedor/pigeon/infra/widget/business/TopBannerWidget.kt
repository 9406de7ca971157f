/*
 * Shows one banner image in a container and wires a tap on it to a route. bind clears the
 * container, picks the first banner with a usable image URL and hides the container when there is
 * none. Otherwise it adds a full-size, center-cropped image and logs the display event. A tap logs
 * the click event and routes the banner's jump link. Each bind that finds a banner logs a display
 * again.
 */
package com.elmedor.pigeon.infra.widget.business

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import coil.load
import com.elmedor.android.common.extension.RouteBuilder
import com.elmedor.android.common.helper.ActivityStarter
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import com.elmedor.pigeon.model.common.app.BannerEntrance

/**
 * A banner shown at the top of a page: the first banner's image in [container]; a tap opens its
 * link. [displayEvent] and [clickEvent] are logged with the banner's id.
 */
class TopBannerWidget(private val displayEvent: String, private val clickEvent: String) {

    fun bind(container: ViewGroup, starter: ActivityStarter, banners: List<BannerEntrance>?) {
        // Clearing first keeps repeated binds from stacking image views in the same container.
        container.removeAllViews()
        // Banners with a null or blank image URL are skipped, so [blank, A] shows A; a null or
        // empty list gives null.
        val banner = banners?.firstOrNull { !it.imageUrl.isNullOrBlank() }
        if (banner == null) {
            container.visibility = View.GONE
            return
        }
        container.visibility = View.VISIBLE
        val imageView = ImageView(container.context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        container.addView(imageView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        imageView.load(banner.imageUrl)
        FrogTracker.create().extra("activityId", banner.activityId).log(displayEvent)
        imageView.setOnClickListener {
            val link = banner.jumpUrl
            // A banner without a jump link still shows, but a tap on it neither logs a click nor
            // routes.
            if (!link.isNullOrBlank()) {
                FrogTracker.create().extra("activityId", banner.activityId).log(clickEvent)
                UriRouterRegistry.route(starter, RouteBuilder.toUri(link), null)
            }
        }
    }
}
