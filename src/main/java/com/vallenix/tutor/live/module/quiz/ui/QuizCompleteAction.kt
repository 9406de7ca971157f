package com.vallenix.tutor.live.module.quiz.ui

class QuizCompleteAction(
        private val quizView: QuizResultAnimator,
        private val resultCallback: (answered: Boolean, correct: Boolean, shouldRemoveDelayed: Boolean) -> Unit,
        private val isCorrect: Boolean
) : () -> Unit {
    override operator fun invoke() {
        quizView.shakeCoinView()
        // isCorrect goes in as the answered flag, and correct and shouldRemoveDelayed are always
        // true.
        resultCallback(isCorrect, true, true)
    }
}
