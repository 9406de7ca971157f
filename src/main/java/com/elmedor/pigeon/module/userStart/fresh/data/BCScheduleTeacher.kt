/*
 * Extends the teacher details with a teaching-years count, defaulting to zero.
 */
package com.elmedor.pigeon.module.userStart.fresh.data

import com.elmedor.pigeon.model.common.teacher.TeacherDetail

data class BCScheduleTeacher(
    val teachingYears: Int = 0
): TeacherDetail()
