/*
 * Runs as a callback that cancels any pulse animation, then either passes the report's quiz-killer
 * description to showWhenReady or shakes the coin view and reports a result.
 */
package com.vallenix.tutor.live.module.quiz.ui

import com.vallenix.tutor.live.module.quiz.data.QuizReportResult

class QuizReportAction(
        private val quizView: QuizResultAnimator,
        private val showQuizKillerDesc: Boolean,
        private val reportResult: QuizReportResult,
        private val resultCallback: (answered: Boolean, correct: Boolean, shouldRemoveDelayed: Boolean) -> Unit
) : () -> Unit {
    override operator fun invoke() {
        val pulseAnimator = quizView.pulseAnimator
        pulseAnimator?.cancel()
        if (showQuizKillerDesc) {
            quizView.showWhenReady(reportResult.showQuizKillerDesc)
        } else {
            quizView.shakeCoinView()
            // Answered is true, correct is false, and shouldRemoveDelayed is true.
            resultCallback.invoke(true, false, true)
        }
    }
}
