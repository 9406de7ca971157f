package com.elmedor.pigeon.module.mycourse.home.model

import com.elmedor.pigeon.common.model.IData
import com.elmedor.pigeon.model.common.lesson.CourseType

data class CourseItem(
    private val courseType: String? = "",
    val lessonDisplayStartTime: Long = 0,
    val lessonDisplayEndTime: Long = 0,
    val lessonId: Int = 0,
    val lessonName: String? = "",
    val teacherAvatars: List<String> = arrayListOf(),
) : IData {
    /**
     * courseType is private, so outside code reads it only as a CourseType parsed by fromString.
     */
    fun getCourseType(): CourseType = CourseType.fromString(courseType)
}
