/*
 * Agenda entry for weekly homework. Its status comes from the homework entry, or is empty when
 * there is no homework, and isNotStart checks the phase.
 */
package com.elmedor.pigeon.module.lesson.base.model

import com.elmedor.pigeon.model.common.episode.agenda.WeeklyHomeworkAgendaPhase
import com.elmedor.pigeon.model.common.episode.homework.HomeworkEntry

class WeeklyHomeworkAgendaItem(
    val homework: HomeworkEntry? = null
) : BaseAgendaItem() {
    override val frogStatus: String
        get() = homework?.frogStatus() ?: ""

    fun isNotStart() = WeeklyHomeworkAgendaPhase.fromString(phase) == WeeklyHomeworkAgendaPhase.NEW
}
