/*
 * Builds an animator that moves a view from its current translation toward a target point,
 * measured against the view's center.
 */
package com.elmedor.pigeon.module.genie.ui

import android.animation.ValueAnimator
import android.view.View

internal class MoveToCenterFactory(
    private val targetX: Int,
    private val targetY: Int,
) : (View) -> ValueAnimator? {
    /**
     * For translationX 100, width 40 and targetX 300, startDX is 300 − (100 + 20) = 180. No
     * duration or interpolator is set here.
     */
    override fun invoke(moveView: View): ValueAnimator {
        val startX = moveView.translationX
        val startDX = targetX - (startX + moveView.width / 2)
        val startY = moveView.translationY
        val startDY = targetY - (startY + (moveView.height / 2))
        return ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener(
                MoveToCenterUpdateListener(
                    moveView,
                    startX,
                    startDX,
                    startY,
                    startDY
                )
            )
        }
    }
}
