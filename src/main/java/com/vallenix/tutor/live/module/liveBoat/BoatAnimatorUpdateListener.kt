package com.vallenix.tutor.live.module.liveBoat

import android.animation.ValueAnimator

/**
 * Applies each frame of the boat's fade to its content.
 */
class BoatAnimatorUpdateListener(private val boatView: LiveBoatView2) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        boatView.binding.liveBoatContentView.alpha = animation.animatedValue as Float
    }
}
