package com.elmedor.pigeon.module.mycourse.base.model

import com.elmedor.pigeon.common.model.IData
import com.elmedor.pigeon.model.common.episode.agenda.AgendaType

/**
 * The next agenda of a product in a list: its type, its phase and the tip shown for that phase.
 */
class ComingAgenda(
    val type: AgendaType? = null,
    private val phase: String? = null,
    val phaseTip: String? = null
) : IData {
    /** True only when phase exactly equals "roomOpened". */
    val isRoomOpen: Boolean
        get() = phase == ROOM_OPENED_PHASE

    companion object {
        private const val ROOM_OPENED_PHASE = "roomOpened"
    }
}
