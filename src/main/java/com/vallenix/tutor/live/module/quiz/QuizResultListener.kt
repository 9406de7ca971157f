package com.vallenix.tutor.live.module.quiz

import com.vallenix.tutor.live.module.quiz.data.QuizReportResult

/**
 * A quiz result animation (standard or honor V2): plays the judged result and tells the quiz
 * view its three flags (honor / answer / award, as each animator names them) when it has played.
 */
interface QuizResultListener {
    fun showResult(result: QuizReportResult, notify: (Boolean, Boolean, Boolean) -> Unit)
}
