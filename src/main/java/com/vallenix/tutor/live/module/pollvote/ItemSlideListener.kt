package com.vallenix.tutor.live.module.pollvote

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * A row that slid out is hidden and put back in place, ready for the next vote.
 */
class ItemSlideListener(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
        view.translationX = 0f
    }
}
