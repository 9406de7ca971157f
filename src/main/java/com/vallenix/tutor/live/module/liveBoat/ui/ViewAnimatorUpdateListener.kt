package com.vallenix.tutor.live.module.liveBoat.ui

import android.animation.ValueAnimator
import android.view.View

/**
 * Applies each frame of a float animation to a view; type 1 is the view's alpha (the teacher
 * video hint arrow's pulse).
 */
class ViewAnimatorUpdateListener(private val view: View?, private val type: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (type == 1) view?.alpha = animation.animatedValue as Float
    }
}
