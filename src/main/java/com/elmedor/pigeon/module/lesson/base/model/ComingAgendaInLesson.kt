/*
 * Describes an upcoming agenda inside a lesson, with its start time, phase and teacher.
 */
package com.elmedor.pigeon.module.lesson.base.model

import com.elmedor.pigeon.common.model.IdName
import com.elmedor.pigeon.model.common.teacher.TeacherDetail

data class ComingAgendaInLesson(
    val startTime: Long = 0L,
    val phase: String? = null,
    val teacher: TeacherDetail? = null
) : IdName() {
    /**
     * Only an exact match with LIVE_NOW_PHASE counts; a null phase gives false.
     */
    fun isLiving() = LIVE_NOW_PHASE == phase

    companion object {
        private const val LIVE_NOW_PHASE = "roomOpened"
    }
}
