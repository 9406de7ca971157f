package com.elmedor.pigeon.module.lesson.feedback.model

/** The two answers of a teacher fault question. */
enum class TeacherFaultFeedbackQuestionOptionType {
    POSITIVE,
    NEGATIVE,
}
