/*
 * Animation update listener that scales the accessory image by the distance of the animated value
 * from 1 and swaps the badge icon once.
 */
package com.vallenix.tutor.live.module.accessories

import android.animation.ValueAnimator
import com.vallenix.tutor.live.module.accessories.data.BadgeItem
import kotlin.jvm.internal.Ref

/**
 * 装扮切换动画：缩放到零时替换图标。
 */
class AccessoryAnimationListener(
        private val clicked: Ref.BooleanRef,
        private val presenter: AccessoriesPanel,
        private val accessory: BadgeItem?) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val curValue = animation.animatedValue as Float
        // The shared ref makes the swap happen only once, at the frame where the value reaches 1,
        // when the scale is 0.
        if (!clicked.element && curValue >= 1) {
            presenter.updateBadgeIcon(accessory)
            clicked.element = true
        }
        (1 - curValue).let {
            // abs lets the image grow back past 1; for example, a value of 1.5 gives a scale of
            // 0.5.
            presenter.imageView.scaleX = Math.abs(it)
            presenter.imageView.scaleY = Math.abs(it)
        }
    }
}
