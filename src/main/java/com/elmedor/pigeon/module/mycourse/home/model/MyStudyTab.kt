/*
 * Describes one My Study tab by title, ids, tab type and course type; only displayGrade can change
 * after construction.
 */
package com.elmedor.pigeon.module.mycourse.home.model

import com.elmedor.pigeon.common.model.IData
import com.elmedor.pigeon.model.common.lesson.CourseType

class MyStudyTab(
    val title: String = "",
    var displayGrade: Boolean = false,
    val gradeId: Int = 0,
    val lessonId: Int = 0,
    val type: MyStudyTabType = MyStudyTabType.COURSE,
    val courseType: CourseType = CourseType.UNKNOWN,
    val agendaInProgress: Boolean = false,
) : IData {
    /**
     * Empty companion gives a MyStudyTab.Companion receiver for extension functions.
     */
    companion object
}
