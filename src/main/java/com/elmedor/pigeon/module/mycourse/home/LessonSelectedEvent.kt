package com.elmedor.pigeon.module.mycourse.home

/** The lesson (and the episode left) that a home route asks the courses page to show; posted sticky. */
data class LessonSelectedEvent(val time: Long, val lessonId: Int, val exitEpisodeId: Int)
