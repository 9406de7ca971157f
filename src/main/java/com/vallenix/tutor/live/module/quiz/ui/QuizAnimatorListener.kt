package com.vallenix.tutor.live.module.quiz.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Ends the quiz start animation: its container is hidden again and the animator forgotten.
 */
class QuizAnimatorListener(private val holder: StartAnimHolder) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        holder.binding.root.visibility = View.GONE
        holder.animator = null
    }
}
