/*
 * Parses jam agenda phase strings into constants without regard to case. OPENED and ONGOING carry
 * resource tips, read once at enum initialization; the other phases have empty tips.
 */
package com.elmedor.pigeon.model.common.episode.agenda

import com.bramenia.tutor.model.TutorStringResources
import com.elmedor.android.common.util.ResourceUtils

/**
 * jam AgendaPhase
 */
enum class JamAgendaPhase(val value: String, val tip: String) {
    UNKNOWN("unknown", ""),
    NEW("new", ""),
    OPENED("opened", ResourceUtils.getString(TutorStringResources.tutor_jam_open)),
    ONGOING("onGoing", ResourceUtils.getString(TutorStringResources.tutor_jam_ongoing)),
    COMPLETED("completed", "");

    companion object {
        @JvmStatic
        fun fromString(value: String?): JamAgendaPhase {
            // Because case is ignored, "ongoing" and "ONGOING" both give ONGOING; null matches
            // nothing and gives UNKNOWN.
            return values().firstOrNull { it.value.equals(value, ignoreCase =  true) } ?: UNKNOWN
        }
    }
}
