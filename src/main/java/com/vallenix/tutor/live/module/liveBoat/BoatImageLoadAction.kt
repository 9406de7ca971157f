package com.vallenix.tutor.live.module.liveBoat

import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.engine.widget.state.LiveBoatStateWidgetData
import com.vallenix.tutor.live.helper.ImageLoadDefaults

/**
 * Passed as the builder block of an image request. It registers load monitoring under a
 * "Live/Boat/" key and then applies the shared default options.
 */
class BoatImageLoadAction(
    private val tag: String?,
    private val data: LiveBoatStateWidgetData,
) : Function1<coil.request.g.a, Unit> {

    override fun invoke(builder: coil.request.g.a) {
        LiveAndroid.getDelegate().putImageExtra(
            builder,
            "Live/Boat/$tag",
            data.promotionName,
        )
        builder.a(ImageLoadDefaults.requestOption())
    }
}
