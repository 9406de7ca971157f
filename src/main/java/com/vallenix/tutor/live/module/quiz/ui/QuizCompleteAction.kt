package com.vallenix.tutor.live.module.quiz.ui

class QuizCompleteAction(
        private val quizView: QuizResultAnimator,
        private val resultCallback: (answered: Boolean, correct: Boolean, shouldRemoveDelayed: Boolean) -> Unit,
        private val isCorrect: Boolean
) : () -> Unit {
    override operator fun invoke() {
        quizView.shakeCoinView()
        // The quiz was answered; isCorrect goes in as the correct flag, and shouldRemoveDelayed is
        // always true.
        resultCallback(true, isCorrect, true)
    }
}
