/*
 * Maps agenda kind strings to constants, with UNKNOWN as the fallback; isEpisodeLike groups the
 * three episode-style kinds.
 */
package com.elmedor.pigeon.model.common.episode.agenda

enum class AgendaType(val value: String) {
    UNKNOWN("unknown"),
    EPISODE("episode"),
    TEAM_EPISODE("teamEpisode"),
    MENTOR_EPISODE_GROUP("mentorEpisodeGroup"),
    WEEKLY_HOMEWORK("weeklyHomework"),
    JAM("jam");

    /**
     * 是否是排课展现形式
     */
    fun isEpisodeLike(): Boolean = this == EPISODE || this == TEAM_EPISODE || this == MENTOR_EPISODE_GROUP

    companion object {
        @JvmStatic
        fun from(value: String?): AgendaType {
            // Null returns UNKNOWN before the scan. Matching is exact and case-sensitive, so "Jam"
            // gives UNKNOWN.
            value ?: return UNKNOWN
            return values().find { it.value == value } ?: UNKNOWN
        }
    }
}
