/*
 * Wraps an optional teacher fault questionnaire; the single field defaults to null when absent.
 */
package com.elmedor.pigeon.module.live.outroom.data

import com.elmedor.pigeon.common.model.BaseData
import com.elmedor.pigeon.module.lesson.feedback.model.TeacherFaultFeedback

data class TeacherFaultFeedbackAction(val questionnaire: TeacherFaultFeedback? = null) : BaseData()
