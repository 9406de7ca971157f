package com.elmedor.pigeon.module.home.helper

import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import coil.imageLoader
import coil.request.ImageRequest
import com.elmedor.pigeon.module.home.HomeFragment

/**
 * The home page's background banner image: it is loaded from its url and slides aside ([OFFSET])
 * while the list scrolls.
 */
class BannerAnimator(val fragment: HomeFragment, val imageView: ImageView) {
    var translateAnimator: ObjectAnimator? = null
    var resetAnimator: ObjectAnimator? = null

    suspend fun loadBanner(bannerBgUrl: String, avatarUrl: String?) {
        val request = ImageRequest.Builder(imageView.context).data(bannerBgUrl).target(imageView).build()
        imageView.visibility = View.VISIBLE
        imageView.context.imageLoader.execute(request)
    }

    companion object {
        const val OFFSET = 200f
    }
}
