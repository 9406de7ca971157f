package com.vallenix.tutor.live.module.quiz

import com.vallenix.tutor.live.data.quiz.QuizAnswer
import com.vallenix.tutor.live.module.liveranklist.quiz.RankQuizPresenter
import com.vallenix.tutor.live.module.quiz.data.QuizReportResult

/**
 * What the quiz view reports to its presenter: an answer to submit, and the end of the result
 * animation; the presenter's rank list.
 */
interface QuizEventListener {
    val rankListPresenter: RankQuizPresenter

    fun submitAnswer(quizAnswer: QuizAnswer)

    fun onQuizCorrectAnimationEnd(isCorrect: Boolean, isEasyQuiz: Boolean, quizReportResult: QuizReportResult)
}
