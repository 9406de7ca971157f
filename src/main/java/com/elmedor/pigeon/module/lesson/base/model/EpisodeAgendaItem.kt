/*
 * Models an episode agenda entry. Each status check passes the inherited phase string through
 * EpisodeAgendaPhase and compares the result with one constant. frogStatus takes the first check
 * that matches, so the order of the tests decides the label.
 */
package com.elmedor.pigeon.module.lesson.base.model

import com.elmedor.pigeon.model.common.episode.agenda.EpisodeAgendaPhase
import com.elmedor.pigeon.model.common.episode.homework.HomeworkEntry
import com.elmedor.pigeon.model.common.episode.homework.HomeworkStatus
import com.elmedor.pigeon.model.common.teacher.Teacher

class EpisodeAgendaItem(
    val lessonId: Int = 0,
    val homework: HomeworkEntry? = null,
    val teacher: Teacher? = null,
    private val openMsBeforeStart: Long = 0L
) : BaseAgendaItem() {
    /**
     * If none of the four phase checks matches, the status is an empty string.
     */
    override val frogStatus: String
        get() = when {
            isNotStart() -> "notStart"
            isRoomOpened() -> "living"
            isFailed() -> "cancelled"
            isCompleted() -> "completed"
            else -> ""
        }

    fun isRoomOpened() = EpisodeAgendaPhase.fromString(phase) == EpisodeAgendaPhase.ROOM_OPENED
    fun isNotStart() = EpisodeAgendaPhase.fromString(phase) == EpisodeAgendaPhase.NEW
    fun isFailed() = EpisodeAgendaPhase.fromString(phase) == EpisodeAgendaPhase.FAILED
    fun isCompleted() = EpisodeAgendaPhase.fromString(phase) == EpisodeAgendaPhase.COMPLETED
    fun isHomeworkUnderReview() = (homework?.status == HomeworkStatus.HOMEWORK_FINISHED)
    /**
     * Integer division truncates, so 90_000 ms gives 1 minute and anything under 60_000 gives 0.
     */
    fun getOpenMinBeforeStart() = openMsBeforeStart / 60_000L

}
