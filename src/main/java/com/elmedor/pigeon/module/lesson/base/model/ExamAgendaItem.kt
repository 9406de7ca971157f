/*
 * Models an exam agenda entry. Its phase checks go through JamAgendaPhase, and canEnterExam
 * combines the phase with the paper, participation and report flags. Both frogStatus and jumpUrl
 * test canEnterExam first, so an enterable exam links to jamDetailUrl and a completed one to
 * jamReportUrl.
 */
package com.elmedor.pigeon.module.lesson.base.model

import com.elmedor.pigeon.model.common.episode.agenda.JamAgendaPhase
import com.elmedor.pigeon.model.common.episode.agenda.JamStyle

class ExamAgendaItem(
    val userJamReportCreated: Boolean = false,
    val jamParticipated: Boolean = false,
    val jamDetailUrl: String? = null,
    val jamReportUrl: String? = null,
    private val jamStyle: String? = null,
    private val jamDuration: Long = 0,
    private val withPaper: Boolean = false
) : BaseAgendaItem() {

    override val frogStatus: String
        get() = when {
            isNotStart() -> "notStart"
            isCancelled() -> "cancelled"
            canEnterExam -> "opened"
            // An ongoing exam reaches this branch only when it has a paper but the user has not
            // participated. With a report already created, it falls through to the empty string.
            isOngoing() && !userJamReportCreated -> "ongoing"
            isCompleted() -> if (userJamReportCreated) "report" else "answers"
            else -> ""
        }

    val jumpUrl
        get() = when {
            canEnterExam -> jamDetailUrl
            isCompleted() -> jamReportUrl
            else -> null
        }

    /**
     * Requires a paper and no existing report, and an ongoing exam can be entered only if the user
     * has already participated.
     */
    val canEnterExam: Boolean
        get() = withPaper && (isOpened() || (isOngoing() && jamParticipated)) && !userJamReportCreated

    fun isOpened() = JamAgendaPhase.fromString(phase) == JamAgendaPhase.OPENED
    fun isOngoing() = JamAgendaPhase.fromString(phase) == JamAgendaPhase.ONGOING
    fun isNotStart() = JamAgendaPhase.fromString(phase) == JamAgendaPhase.NEW
    fun isCancelled() = (isOpened() || isOngoing()) && !withPaper
    fun isCompleted() = JamAgendaPhase.fromString(phase) == JamAgendaPhase.COMPLETED
    fun isJamStyleTest() = JamStyle.fromString(jamStyle) == JamStyle.TEST
    fun jamDurationMinutes() = jamDuration / 60000L
}
