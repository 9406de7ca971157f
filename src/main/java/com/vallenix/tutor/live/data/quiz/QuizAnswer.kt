/*
 * Holds one quiz answer as integer choice answers and string blank answers, both nullable and null
 * by default.
 */
package com.vallenix.tutor.live.data.quiz

import com.elmedor.pigeon.common.model.BaseData

/**
 * @param choiceAnswers 选择题答案
 */
open class QuizAnswer(val choiceAnswers: List<Int>? = null, val blankAnswers: List<String>? = null) : BaseData() {
    companion object
}
