/*
 * Caps the page render size: screens whose shorter side exceeds 1080 get 1440x1080, and others get
 * their own size in landscape order, so 720x1280 gives 1280x720.
 */
package com.vallenix.tutor.live.module.keynote.download

import android.graphics.Point
import com.elmedor.android.common.util.AppContext

object MaxSizeProvider : () -> Point{
    override fun invoke(): Point {
        val width = AppContext.getScreenWidth()
        val height = AppContext.getScreenHeight()
        return if (Math.min(width, height) > 1080) {
            Point(1440, 1080)
        } else Point(Math.max(width, height), Math.min(width, height))
    }
}
