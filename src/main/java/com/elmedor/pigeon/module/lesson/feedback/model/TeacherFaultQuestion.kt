/*
 * Holds a question id with its content and its negative and positive answers, each nullable but
 * defaulting to empty.
 */
package com.elmedor.pigeon.module.lesson.feedback.model

import com.elmedor.pigeon.common.model.IData

data class TeacherFaultQuestion(
    val questionId: Long = 0,
    val content: String? = "",
    val negativeAnswer:String?="",
    val positiveAnswer: String? = ""
) : IData
