/*
 * Parses episode agenda phase strings into constants, each with a tip text; only ROOM_OPENED has a
 * non-empty tip.
 */
package com.elmedor.pigeon.model.common.episode.agenda

import com.bramenia.tutor.model.TutorStringResources
import com.elmedor.android.common.util.ResourceUtils

enum class EpisodeAgendaPhase(val value: String, val tip: String) {
    UNKNOWN("unknown", ""),
    NEW("new", ""),
    /**
     * The tip is fetched once, when the enum class is first initialized, not on each read.
     */
    ROOM_OPENED("roomOpened", ResourceUtils.getString(TutorStringResources.tutor_room_opened)),
    COMPLETED("completed", ""),
    FAILED("failed", "");

    companion object {

        @JvmStatic
        fun fromString(value: String?): EpisodeAgendaPhase {
            // Exact, case-sensitive match; null matches no constant and yields UNKNOWN.
            return values().firstOrNull { it.value == value } ?: UNKNOWN
        }
    }
}
