package com.vallenix.tutor.live.module.accessories

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Ends the scholar animation's flight onto the badge entrance: the animation is hidden and put back
 * in place for its next run.
 */
class ScaleAnimatorListener(private val panel: AccessoriesPanel) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        with(panel.scholarBinding) {
            root.visibility = View.GONE
            scholarAnimView.translationX = 0f
            scholarAnimView.translationY = 0f
            scholarAnimView.scaleX = 1f
            scholarAnimView.scaleY = 1f
        }
    }
}
