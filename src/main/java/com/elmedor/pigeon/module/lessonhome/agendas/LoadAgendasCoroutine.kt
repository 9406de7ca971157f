package com.elmedor.pigeon.module.lessonhome.agendas

import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.module.lesson.base.model.BaseAgendaItem
import com.elmedor.pigeon.module.lesson.base.model.UnknownAgendaItem
import com.elmedor.pigeon.module.lessonhome.agendas.model.AgendaGroupTitle
import com.elmedor.pigeon.module.lessonhome.agendas.model.AgendaGroupType
import com.elmedor.pigeon.module.lessonhome.api.LessonHomeApi
import com.elmedor.android.common.util.TimeUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * One page of a lesson's agendas for the presenter's tab: loads the page after [cursor] (of up to
 * [limit] agendas), puts a day title before the first agenda of each day, keeps the rows in the
 * presenter's items and answers through [onSuccess] or [onError].
 */
class LoadAgendasCoroutine(
    private val cursor: String?,
    private val presenter: LessonAgendasPresenter,
    private val lessonId: Int,
    private val limit: Int,
    private val onSuccess: ((List<*>, String?, Boolean) -> Unit)?,
    private val onError: ((TutorApiException) -> Unit)?,
) {
    fun start(): Job = presenter.launch {
        try {
            val envelope = LessonHomeApi().getAgendas(lessonId, presenter.tabType.type, cursor.orEmpty(), limit)
            val items = presenter.getItems()
            if (cursor == null) items.clear()
            var lastStart = (items.lastOrNull() as? BaseAgendaItem)?.startTime
            val rows = ArrayList<Any>()
            for (agenda in envelope.list) {
                if (agenda is UnknownAgendaItem) continue
                if (lastStart == null || !TimeUtils.isSameDay(lastStart, agenda.startTime)) {
                    val title = LessonAgendasPresenter.formatDate(presenter, agenda.startTime, true)
                    rows.add(AgendaGroupTitle(title, AgendaGroupType.DAY))
                }
                lastStart = agenda.startTime
                rows.add(agenda)
            }
            items.addAll(rows)
            onSuccess?.invoke(rows, envelope.endCursor, envelope.hasMore())
        } catch (e: TutorApiException) {
            onError?.invoke(e)
        }
    }
}
