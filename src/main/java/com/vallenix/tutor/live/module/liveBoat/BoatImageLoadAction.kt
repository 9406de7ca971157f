/*
 * Configures a Coil image request for the boat entrance image: it has the live delegate attach an
 * extra keyed by "Live/Boat/" plus the tag, along with the promotion name, and then applies the
 * shared default load options.
 */
package com.vallenix.tutor.live.module.liveBoat

import coil.request.ImageRequest
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.engine.widget.state.LiveBoatStateWidgetData
import com.vallenix.tutor.live.helper.ImageLoadDefaults

class BoatImageLoadAction(
    private val tag: String?,
    private val data: LiveBoatStateWidgetData,
) : Function1<ImageRequest.Builder, Unit> {

    override fun invoke(builder: ImageRequest.Builder) {
        LiveAndroid.getDelegate().putImageExtra(
            builder,
            "Live/Boat/$tag",
            data.promotionName,
        )
        builder.apply(ImageLoadDefaults.defaultOptions())
    }
}
