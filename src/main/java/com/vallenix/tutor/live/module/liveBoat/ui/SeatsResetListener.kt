package com.vallenix.tutor.live.module.liveBoat.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Ends the seats tab's hide: its count and texts are cleared for the next promotion.
 */
class SeatsResetListener(private val seatsView: LiveBoatLeftSeatsView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        seatsView.seatCount = 0
        seatsView.binding.willHideLeftSeatsView.text = ""
        seatsView.binding.willShowLeftSeatsView.text = ""
        seatsView.seatsAnimator = null
    }
}
