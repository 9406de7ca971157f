package com.vallenix.tutor.live.module.liveBoat

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Ends the boat's fade: a fade-out hides the boat; either way the animator is dropped.
 */
class BoatAnimatorListener(
    private val boatView: LiveBoatView2,
    private val show: Boolean,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (!show) {
            boatView.binding.root.visibility = View.GONE
        }
        boatView.animator = null
    }
}
