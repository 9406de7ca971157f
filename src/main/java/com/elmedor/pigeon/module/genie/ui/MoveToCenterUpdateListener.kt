package com.elmedor.pigeon.module.genie.ui

import android.animation.ValueAnimator
import android.view.View

/** Moves [view] from its start translation by the given deltas as the animation runs from 0 to 1. */
internal class MoveToCenterUpdateListener(
    private val view: View,
    private val startX: Float,
    private val dx: Float,
    private val startY: Float,
    private val dy: Float,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val v = animation.animatedValue as Float
        view.translationX = startX + dx * v
        view.translationY = startY + dy * v
    }
}
