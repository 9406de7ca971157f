/*
 * Runs as a callback that hides the quiz result views: hiddenView leaves layout, while the
 * animated views and both fade views become fully transparent.
 */
package com.vallenix.tutor.live.module.quiz.ui

import android.view.View

class HideQuizViewsAction(private val quizView: QuizResultAnimator) : () -> Unit {
    override operator fun invoke() {
        quizView.binding.hiddenView.visibility = View.GONE
        quizView.animatedViews.forEach {
            it.alpha = 0f
        }
        quizView.binding.apply {
            fadeView.alpha = 0f
            extraFadeView.alpha = 0f
        }
    }
}
