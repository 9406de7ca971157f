package com.elmedor.pigeon.module.home.ui.invitebuy

import android.animation.ValueAnimator

/**
 * Counts the invite-buy entrance's earned cash up to [target] as the animator runs.
 */
class CashAnimatorUpdateListener(
    private val view: InviteBuyEntryView,
    private val target: Float,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        view.percent = value
        view.binding.titleView.text = view.formatCash(String.format("%.2f", value))
        if (value >= target) view.expanded = true
    }
}
