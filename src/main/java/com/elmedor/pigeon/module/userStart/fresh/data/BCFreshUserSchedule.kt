/*
 * Holds the fetched schedule: class times, the lesson and the first episode's teacher.
 */
package com.elmedor.pigeon.module.userStart.fresh.data

import com.elmedor.pigeon.common.model.IData

data class BCFreshUserSchedule(
    val schedules: List<ScheduleItem>? = null,
    val lesson: BCScheduleLesson? = null,
    val firstEpisodeTeacher: BCScheduleTeacher? = null
): IData
