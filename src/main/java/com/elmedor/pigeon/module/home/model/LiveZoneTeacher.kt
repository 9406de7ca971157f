/*
 * Teacher detail whose teaching year defaults to zero when unset.
 */
package com.elmedor.pigeon.module.home.model

import com.elmedor.pigeon.model.common.teacher.TeacherDetail

data class LiveZoneTeacher(
    override val teachingYear: Int = 0
) : TeacherDetail()
