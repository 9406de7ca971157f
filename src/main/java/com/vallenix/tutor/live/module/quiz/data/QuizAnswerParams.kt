/*
 * Request body for the submit calls: the answer's choices and blanks plus a type string derived
 * from the question type.
 */
package com.vallenix.tutor.live.module.quiz.data

import com.vallenix.tutor.live.data.quiz.QuizAnswer
import com.vallenix.tutor.live.engine.widget.config.QuizConfigWidgetData.QuestionType

class QuizAnswerParams
    (choices: List<Int>? = null,
     blanks: List<String>? = null,
     questionType: QuestionType?) : QuizAnswer(choices, blanks) {
    @Suppress("MemberVisibilityCanBePrivate")
    val type = when (questionType) {
        //"blank":填空题，"choice":选择试题
        QuestionType.SINGLE_CHOICE, QuestionType.MULTI_CHOICE -> "choice"
        // A null question type, or any type other than the three listed, leaves type empty.
        QuestionType.BLANK -> "blank"
        else -> ""
    }
}
