/*
 * Holds one course the user has not finished, keeping the course type as text and converting it
 * with CourseType.fromString each time getCourseType is called.
 */
package com.elmedor.pigeon.module.mycourse.home.model

import com.elmedor.pigeon.common.model.IData
import com.elmedor.pigeon.infra.model.user.Grade
import com.elmedor.pigeon.model.common.lesson.CourseType

data class UnfinishedCourse(
    val agendaInProgress: Boolean = false,
    private val courseType: String? = "",
    val lessonId: Int = 0,
    val title: String? = "",
    val grade: Grade? = null
) : IData {
    fun getCourseType(): CourseType = CourseType.fromString(courseType)
}
