/*
 * One upcoming lesson entry for the app widget, with derived flags for a passed end time and an
 * open live session.
 */
package com.elmedor.pigeon.module.appwidget.model

import com.elmedor.android.common.util.TimeUtils
import com.elmedor.pigeon.common.model.IData
import com.elmedor.pigeon.model.common.lesson.CourseType
import com.elmedor.pigeon.model.common.teacher.Teacher

data class ComingAgenda(
    private val courseType: String = "",
    val lessonId: Int = 0,
    val episodeId: Int = 0,
    val name: String? = "",
    val startTime: Long = 0,
    val endTime: Long = 0,
    val teacher: Teacher?
) : IData {

    /**
     * True once TimeUtils.now() exceeds endTime; equality still counts as unfinished.
     */
    val isFinished: Boolean
        get() = TimeUtils.now() > endTime

    val isOpenSession: Boolean
        get() = courseType == CourseType.OPEN_LIVE.type
}
