/*
 * Shared base for agenda entries. It holds the common timing, subject and phase fields and
 * resolves the raw type string through AgendaType, and each subclass supplies its own frogStatus.
 */
package com.elmedor.pigeon.module.lesson.base.model

import com.elmedor.pigeon.common.model.BaseData
import com.elmedor.pigeon.model.common.episode.agenda.AgendaType

abstract class BaseAgendaItem(
    private val type: String? = null,
    val id: Int = 0,
    val title: String? = "",
    val startTime: Long = 0,
    val endTime: Long = 0,
    val subject: String? = "",
    val phase: String? = null,
) : BaseData() {
    abstract val frogStatus: String
    @Transient
    var isRecentUpcomingAgenda = false
    val agendaType
        get() = AgendaType.from(type)
}
