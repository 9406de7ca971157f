package com.vallenix.tutor.live.module.liveBoat.ui

import android.animation.ValueAnimator

/**
 * Shows each step of the seats count-up on the plus text.
 */
class SeatsIncreaseUpdateListener(private val seatsView: LiveBoatLeftSeatsView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        seatsView.binding.plusCountView.text = seatsView.formatIncrease(animation.animatedValue as Int)
    }
}
