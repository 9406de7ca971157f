package com.vallenix.tutor.live.module.quiz.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView

/**
 * The badge entrance of the room's accessories: the quiz result animators fly their badge views
 * into it when the result has been shown.
 */
class AccessoryHolder(private val badgeEntrance: ImageView) {

    /**
     * Moves [views] onto the badge entrance and shrinks them away over [duration] ms;
     * [onStart] runs as they leave, [onEnd] once they have arrived (their place is then restored).
     */
    fun animateViews(views: Array<View>, duration: Float, onEnd: () -> Unit, onStart: () -> Unit) {
        val target = IntArray(2).also { badgeEntrance.getLocationOnScreen(it) }
        val animators = views.flatMap { view ->
            val from = IntArray(2).also { view.getLocationOnScreen(it) }
            val dx = target[0] + badgeEntrance.width / 2f - (from[0] + view.width / 2f)
            val dy = target[1] + badgeEntrance.height / 2f - (from[1] + view.height / 2f)
            listOf(
                ObjectAnimator.ofFloat(view, View.TRANSLATION_X, view.translationX, view.translationX + dx),
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.translationY, view.translationY + dy),
                ObjectAnimator.ofFloat(view, View.SCALE_X, view.scaleX, 0f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, view.scaleY, 0f)
            )
        }
        AnimatorSet().apply {
            playTogether(animators)
            this.duration = duration.toLong()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) = onStart()

                override fun onAnimationEnd(animation: Animator) {
                    views.forEach {
                        it.translationX = 0f
                        it.translationY = 0f
                        it.scaleX = 1f
                        it.scaleY = 1f
                    }
                    onEnd()
                }
            })
            start()
        }
    }
}
