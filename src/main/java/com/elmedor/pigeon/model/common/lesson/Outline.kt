/*
 * Turns a course outline's sections into EpisodeAgenda lists and finds the next session start. The
 * full outline uses only the first full section, while nextSessionStartTime scans items of every
 * full section.
 */
package com.elmedor.pigeon.model.common.lesson

import com.elmedor.android.common.util.TimeUtils
import com.elmedor.pigeon.common.model.BaseData
import com.elmedor.pigeon.model.common.episode.agenda.AgendaType
import com.elmedor.pigeon.model.common.episode.agenda.EpisodeAgendaPhase
import com.elmedor.pigeon.model.common.episode.agenda.JamAgendaPhase

data class Outline(
        val title: String? = null,
        val fullSectionDesc: String? = null
) : BaseData() {
    /**
     * Declared outside the constructor, so data-class equals, hashCode and copy ignore these
     * fields.
     */
    private var fullSections: List<NewSection>? = null
    private var briefSection: NewSection? = null

    /**
     * Each sub-section becomes one entry built from its first item only; a sub-section without
     * items still yields an entry with id 0, empty labels and name, zero times, and phases and
     * type parsed from null.
     */
    private fun makeOutline(subSections: List<SubSection>?): List<EpisodeAgenda>? {
        if (subSections == null) {
            return null
        }
        return subSections.map {
            val selectedItem = it.items?.firstOrNull()
            EpisodeAgenda(
                    selectedItem?.id ?: 0,
                    it.ordinal,
                    selectedItem?.displayLabels ?: emptyList(),
                    selectedItem?.name ?: "",
                    selectedItem?.startTime ?: 0,
                    selectedItem?.endTime ?: 0,
                    selectedItem?.teacher,
                    EpisodeAgendaPhase.fromString(selectedItem?.phase),
                    JamAgendaPhase.fromString(selectedItem?.phase),
                    AgendaType.from(selectedItem?.type)
            )
        }
    }

    fun makeFullOutline() = makeOutline(fullSections?.firstOrNull()?.subSections)

    /**
     * True even when briefSection has no sub-sections, in which case makeBriefOutline returns
     * null.
     */
    val isBriefOutlineValid: Boolean
        get() = briefSection != null

    fun makeBriefOutline() = makeOutline(briefSection?.subSections)

    /**
     * 返回下次上课时间
     */
    fun nextSessionStartTime(): Long {
        val sessions = fullSections
                ?.flatMap { it.subSections ?: emptyList() }
                ?.flatMap { it.items ?: emptyList() }
        if (sessions == null || sessions.isEmpty()) {
            return 0
        }
        // Sorting makes firstOrNull pick the earliest item starting now or later: starts 100, 300,
        // 200 at time 150 give 200; 0 means none remain.
        return sessions
                .sortedBy { it.startTime }
                .firstOrNull { it.startTime >= TimeUtils.currentTime() }
                ?.startTime ?: 0
    }
}
