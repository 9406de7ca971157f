package com.vallenix.tutor.live.module.liveBoat.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Ends the seats count-up: the plus text clears and the animation is dropped.
 */
class SeatsIncreaseListener(private val seatsView: LiveBoatLeftSeatsView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        seatsView.binding.plusCountView.text = ""
        seatsView.seatsAnimator = null
    }
}
