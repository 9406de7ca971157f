package com.vallenix.tutor.live.module.pollvote

import android.animation.ObjectAnimator
import android.view.View

/**
 * Slides a row that has just been shown in from the right, over 300 ms, once it is laid out.
 */
class ShowAnimRunnable(private val itemView: PollVoteItemView, private val view: View) : Runnable {
    override fun run() {
        val animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, view.width.toFloat(), 0f)
        animator.duration = 300
        animator.start()
    }
}
