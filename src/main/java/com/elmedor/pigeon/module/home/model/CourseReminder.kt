/*
 * Holds one course reminder, with its lesson, teacher, mentorPtm fields and a raw phase string
 * that only isRoomOpen reads.
 */
package com.elmedor.pigeon.module.home.model

import com.elmedor.pigeon.common.model.IData
import com.elmedor.pigeon.model.common.lesson.Lesson
import com.elmedor.pigeon.model.common.episode.agenda.EpisodeAgendaPhase
import com.elmedor.pigeon.model.common.teacher.Teacher

class CourseReminder(
    val id: Int = 0,
    val name: String = "",
    private val phase: String? = null,
    val lesson: Lesson? = null,
    val teacher: Teacher? = null,
    val mentorPtm: Boolean = false,
    val mentorPtmLessonId: Int = 0
) : IData {
    /**
     * Worked out on each read, so it always follows phase; true only when
     * EpisodeAgendaPhase.fromString(phase) returns the ROOM_OPENED instance itself.
     */
    val isRoomOpen: Boolean
        get() = EpisodeAgendaPhase.fromString(phase) === EpisodeAgendaPhase.ROOM_OPENED
}
