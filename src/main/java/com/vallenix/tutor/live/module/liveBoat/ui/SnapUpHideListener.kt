package com.vallenix.tutor.live.module.liveBoat.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Ends the snap-up banner's hide: the banner goes away and its animation is dropped.
 */
class SnapUpHideListener(private val snapUpView: SnapUpView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        snapUpView.binding.root.visibility = View.GONE
        snapUpView.hideAnimator = null
    }
}
