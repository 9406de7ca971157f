/*
 * Parses weekly homework phase strings into constants, falling back to UNKNOWN.
 */
package com.elmedor.pigeon.model.common.episode.agenda

enum class WeeklyHomeworkAgendaPhase(val value: String) {
    UNKNOWN("unknown"),
    NEW("new"),
    ONGOING("onGoing"),
    COMPLETED("completed");

    companion object {
        @JvmStatic
        fun fromString(value: String?): WeeklyHomeworkAgendaPhase {
            if (value == null) return UNKNOWN
            // Exact, case-sensitive match, so "ongoing" gives UNKNOWN while "onGoing" gives
            // ONGOING.
            return values().firstOrNull { it.value == value } ?: UNKNOWN
        }
    }
}
