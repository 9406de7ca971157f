/*
 * Lesson data for a fresh-user schedule; its id picks the course opened from calendar events.
 */
package com.elmedor.pigeon.module.userStart.fresh.data

import com.elmedor.pigeon.common.model.IData

data class BCScheduleLesson(
    val batchId: Int = 0,                // 班级 ID
    val id: Int = 0,                     // 课程 ID
    val name: String? = ""               // 课程名称
) : IData
