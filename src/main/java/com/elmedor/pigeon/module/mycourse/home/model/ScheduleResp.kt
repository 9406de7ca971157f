package com.elmedor.pigeon.module.mycourse.home.model

import com.elmedor.pigeon.common.model.IData
import com.elmedor.pigeon.model.common.lesson.CourseType
import com.elmedor.pigeon.module.lesson.base.model.BaseAgendaItem

/** response of the finished and upcoming agendas of a course, as well as the number of unfinished homework. */
data class ScheduleResp(
    val finishedAgendas: List<BaseAgendaItem>? = null,
    val upcomingAgendas: List<BaseAgendaItem>? = null,
    val unFinishHomeworkCount: Int = 0,
    private val courseType: String?,
) : IData {
    /**
     * courseType has no default, so every constructor call must pass it, even as null; callers see
     * only the parsed CourseType.
     */
    fun getCourseType(): CourseType = CourseType.fromString(courseType)
}
