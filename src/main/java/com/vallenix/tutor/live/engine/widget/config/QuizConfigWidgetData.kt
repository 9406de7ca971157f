/*
 * Describes an in-class quiz widget: a raw question type code, option texts, integer choice
 * answers and text blank answers.
 */
package com.vallenix.tutor.live.engine.widget.config

import com.vallenix.tutor.live.engine.widget.WidgetConfigData
import com.vallenix.tutor.live.engine.widget.WidgetKeys

/**
 * @description 随堂练习配置
 */
@WidgetKeys(keys = [5, 4])
data class QuizConfigWidgetData(
    private val questionType: Int,
    val options: List<String>,
    val choiceAnswers: List<Int>,
    val blankAnswers: List<String>
) : WidgetConfigData() {
    fun questionType(): QuestionType {
        // Any code outside 0 to 3 falls back to UNKNOW, so 2 gives MULTI_CHOICE and 9 gives
        // UNKNOW.
        return QuestionType.values().find { it.value == questionType } ?: QuestionType.UNKNOW
    }

    enum class QuestionType(val value: Int) {
        UNKNOW(0),
        SINGLE_CHOICE(1),
        MULTI_CHOICE(2),
        BLANK(3)

    }
}
