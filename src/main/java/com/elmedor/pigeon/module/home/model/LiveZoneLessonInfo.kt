/*
 * Describes a live-zone lesson and derives labels from its course type string. isFree and
 * paidLesson compare that string with CourseType type values, while courseDesc parses it and
 * prefixes "My " for bridge and long-term courses.
 */
package com.elmedor.pigeon.module.home.model

import com.elmedor.pigeon.common.model.BaseData
import com.elmedor.pigeon.model.common.lesson.CourseType

data class LiveZoneLessonInfo(
    val lessonId: Int = 0,
    val title: String? = null,
    val booked: Boolean = false,
    val bookedCount: Int = 0,
    val courseType: String? = "",
    val subtitle: String? = "",
    val comingAgenda: LiveZoneComingAgenda? = null
) : BaseData() {

    fun isFree(): Boolean = courseType == CourseType.OPEN_LIVE.type

    fun courseDesc(): String {
        val type = CourseType.fromString(courseType)

        return if (
            type == CourseType.BRIDGE ||
            type == CourseType.LONG_TERM
        )
            "My ${type.desc}"
        else
            type.desc
    }

    /**
     * These are the same two types that get the "My " prefix in courseDesc.
     */
    fun paidLesson(): Boolean {
        return courseType == CourseType.BRIDGE.type ||
            courseType == CourseType.LONG_TERM.type
    }
}
