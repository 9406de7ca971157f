/*
 * Holds a lesson's basic details as an IdName subtype, with a default for every constructor field.
 * It derives display values from them: a formatted time-range subtitle, and a report type and URL
 * taken from an optional report entry.
 */
package com.elmedor.pigeon.module.lessonhome.model

import com.elmedor.android.common.util.TimeUtils
import com.elmedor.pigeon.common.model.IdName
import com.elmedor.pigeon.infra.model.user.Grade
import com.elmedor.pigeon.model.common.lesson.CourseType
import com.elmedor.pigeon.model.common.lesson.Team
import com.elmedor.pigeon.model.common.teacher.Teacher
import com.elmedor.pigeon.model.common.user.ClassSpaceEntrance

data class LessonBasicInfo(
    val startTime: Long = 0,
    val endTime: Long = 0,
    val teachers: List<Teacher>? = null,
    val withMentor: Boolean = false,
    val team: Team? = null,
    val mentorWhatsappUrl: String? = "",
    val scheduledAgendaEmpty: Boolean = false,
    private val courseType: String = "",
    val classSpaceEntrance: ClassSpaceEntrance? = null,
    val grade: Grade? = null
) : IdName() {

    /**
     * Private and never assigned in this class; while it is null, userReportType is NONE and
     * userReportUrl is empty.
     */
    private var lessonUserReportEntry: LessonUserReportEntry? = null

    /**
     * Parses the stored string again on each call instead of caching the result.
     */
    fun getCourseType(): CourseType = CourseType.fromString(courseType)

    val subtitle: String
        get() = TimeUtils.formatRange(startTime, endTime)

    val userReportType: LessonUserReportType
        get() = lessonUserReportEntry?.let {
            it.reportType
        } ?: LessonUserReportType.NONE

    val userReportUrl: String
        get() = lessonUserReportEntry?.let {
            it.url
        } ?: ""

}
