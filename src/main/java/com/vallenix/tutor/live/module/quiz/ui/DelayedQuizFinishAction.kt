/*
 * Runs as a callback that resets the animator's start offset when finishAfterDelay is set, then
 * posts a QuizResultRunnable on the animator's main handler.
 */
package com.vallenix.tutor.live.module.quiz.ui

import android.os.Handler

class DelayedQuizFinishAction(
        private val finishAfterDelay: Boolean,
        private val quizView: QuizResultAnimator,
        private val resultCallback: (answered: Boolean, correct: Boolean, shouldRemoveDelayed: Boolean) -> Unit
) : () -> Unit {

    override operator fun invoke() {
        if (finishAfterDelay) {
            quizView.resetStartOffset()
        }
        val handler: Handler = quizView.mainHandler
        // The result callback goes to QuizResultRunnable, so it fires after 2000 ms rather than
        // here.
        handler.postDelayed(QuizResultRunnable(quizView, resultCallback), 2000L)
    }
}
