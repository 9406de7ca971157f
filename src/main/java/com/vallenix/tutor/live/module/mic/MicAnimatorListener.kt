package com.vallenix.tutor.live.module.mic

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Hides the panel once its hide animation ends; a show leaves it visible. */
class MicAnimatorListener(private val view: View, private val visible: Boolean) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
