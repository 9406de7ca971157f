/*
 * Holds a questionnaire id and its list of teacher-fault questions, which may be null and has no
 * default.
 */
package com.elmedor.pigeon.module.lesson.feedback.model

import com.elmedor.pigeon.common.model.IData

data class TeacherFaultFeedback(
        val questionnaireId: Long = 0,
        val questions: List<TeacherFaultQuestion>?
) : IData
