package com.elmedor.pigeon.module.lessonhome.agenda

import com.elmedor.pigeon.module.lesson.base.model.BaseAgendaItem

/** What a lesson home agenda card asks for: its taps, and a reload of an agenda after a page returns. */
interface AgendaActionListener {
    /**
     * Marks [agendaIds] read and, unless [skipCheck] says so for the current team [teamId], reloads
     * the agenda and hands it to [callback].
     */
    fun loadAgenda(
        teamId: Int,
        agendaIds: List<Int>?,
        skipCheck: () -> Boolean,
        callback: ((BaseAgendaItem) -> Unit)?
    )

    fun onItemClick(agendaItem: BaseAgendaItem)

    fun onHomeworkClick(agendaItem: BaseAgendaItem)

    fun onLiveClick(agendaItem: BaseAgendaItem)

    fun onExamReportClick(agendaItem: BaseAgendaItem)

    fun onExamEnterClick(agendaItem: BaseAgendaItem)
}
