package com.elmedor.pigeon.module.lesson.base.ui

import com.elmedor.pigeon.module.lesson.base.model.BaseAgendaItem

/** Taps on an agenda card and on its buttons (live, homework, exam). */
interface AgendaItemClickListener {
    fun onAgendaCardClick(item: BaseAgendaItem)
    fun onExamEnterClick(item: BaseAgendaItem)
    fun onExamButtonClick(item: BaseAgendaItem)
    fun onLiveButtonClick(item: BaseAgendaItem)
    fun onHomeworkButtonClick(item: BaseAgendaItem)
}
