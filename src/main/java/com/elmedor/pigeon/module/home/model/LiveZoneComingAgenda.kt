/*
 * Describes one upcoming live-zone agenda item and derives home-screen data from it. liveZoneType
 * reads the agenda type and sends episode-like types to episodeLiveZoneType and jams to
 * jamLiveZoneType, each of which maps the phase string to a HomeFilter. durationInMinutes depends
 * on that classification, and toCalenderEvent turns the item into a calendar entry with a
 * reminder.
 */
package com.elmedor.pigeon.module.home.model

import com.elmedor.android.common.model.DurationModel
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.mediator.infra.app.AppLinkUrls
import com.elmedor.android.mediator.infra.app.HomeTab
import com.elmedor.android.mediator.infra.app.HomeUris
import com.elmedor.pigeon.common.model.IdName
import com.elmedor.pigeon.infra.calendar.CalendarEvent
import com.elmedor.pigeon.model.common.Subject
import com.elmedor.pigeon.model.common.episode.agenda.AgendaType
import com.elmedor.pigeon.model.common.episode.agenda.JamStyle
import com.elmedor.pigeon.model.common.teacher.TeacherDetail
import com.elmedor.pigeon.module.home.StringIds
import com.elmedor.pigeon.module.home.model.EpisodeZoneFilter.EpisodeFilters
import com.elmedor.pigeon.module.home.model.EpisodeZoneFilter.LIVE
import com.elmedor.pigeon.module.home.model.JamZoneFilter.COMPLETED
import com.elmedor.pigeon.module.home.model.JamZoneFilter.JAM_NEW
import com.elmedor.pigeon.module.home.model.JamZoneFilter.JAM_ON_GOING
import com.elmedor.pigeon.module.home.model.JamZoneFilter.JAM_OPENED
import com.elmedor.pigeon.module.home.model.JamZoneFilter.TEST_JAM

/**
 * jamDuration and teacher have no defaults, so every construction must pass them.
 */
data class LiveZoneComingAgenda(
    val subject: Subject? = null,
    val liveWatchCount: Int = 0,
    val jamDetailUrl: String? = "",
    val jamStyle: String? = "",
    val type: String? = "",
    val phase: String? = "",
    val startTime: Long = 0,
    val endTime: Long = 0,
    val jamDuration: Long,
    val teacher: TeacherDetail?
) : IdName() {

    companion object {
        /**
         * Minutes of advance reminder applied to every event built by toCalenderEvent.
         */
        private const val COURSE_PREVIOUS_REMIND_MINUTES = 10
        /**
         * Jam and episode phase strings are separate sets; liveZoneType decides which set a phase
         * is checked against.
         */
        private const val JAM_NEW_PHASE = "jamNew"
        private const val JAM_OPENED_PHASE = "jamOpened"
        private const val JAM_ON_GOING_PHASE = "jamOnGoing"
        private const val JAM_COMPLETED_PHASE = "completed"

        private const val EPISODE_UPCOMING_PHASE = "new"
        private const val EPISODE_LIVE_NOW_PHASE = "roomOpened"
    }

    /**
     * A null or unrecognised phase yields HomeFilter.unknown.
     */
    private fun episodeLiveZoneType(): HomeFilter {
        return when (phase) {
            EPISODE_UPCOMING_PHASE -> EpisodeFilters.filter
            EPISODE_LIVE_NOW_PHASE -> LIVE.filter
            else -> HomeFilter.unknown
        }
    }

    /**
     * A test jam uses jamDuration and ignores start and end; every other item uses endTime -
     * startTime, so equal or zero times give zero.
     */
    fun durationInMinutes(): Long {
        val durationModel = if (liveZoneType() == TEST_JAM.filter) {
            DurationModel(jamDuration)
        } else {
            DurationModel(endTime - startTime)
        }

        return durationModel.minutes()
    }

    /**
     * Checks only the phase, not the agenda type.
     */
    fun isLiving(): Boolean {
        return phase == EPISODE_LIVE_NOW_PHASE
    }

    fun jamLiveZoneType(): HomeFilter {
        // A TEST style returns TEST_JAM whatever the phase; other styles fall through to the phase
        // mapping.
        return when (JamStyle.fromString(jamStyle)) {
            JamStyle.TEST -> {
                TEST_JAM.filter
            }
            else -> {
                when (phase) {
                    JAM_NEW_PHASE -> JAM_NEW.filter
                    JAM_OPENED_PHASE -> JAM_OPENED.filter
                    JAM_ON_GOING_PHASE -> JAM_ON_GOING.filter
                    JAM_COMPLETED_PHASE -> COMPLETED.filter
                    else -> HomeFilter.unknown
                }
            }
        }
    }

    fun liveZoneType(): HomeFilter {
        // For example, a JAM type with phase "jamOpened" and a non-test style gives
        // JAM_OPENED.filter, while an unmatched type gives unknown without checking the phase.
        return when (AgendaType.from(type)) {
            AgendaType.EPISODE,
            AgendaType.TEAM_EPISODE,
            AgendaType.MENTOR_EPISODE_GROUP -> {
                episodeLiveZoneType()
            }
            AgendaType.JAM -> jamLiveZoneType()
            else -> HomeFilter.unknown
        }
    }

    /**
     * The title is formatted from the inherited name, the times are passed as they are, and the
     * link opens the home tab with a "calendar" marker.
     */
    fun toCalenderEvent(): CalendarEvent {
        val calendarEvent =
            CalendarEvent(
                ResourceUtils.getString(
                    StringIds.tutor_add_calendar_common_title_format,
                    name
                ),
                startTime,
                endTime,
                AppLinkUrls.buildAppLinkUri(
                    HomeUris.buildHomePath(HomeUris.instance, HomeTab.HOME, 0, 0, null, 14),
                    "calendar"
                )
            )
        // The reminder is set after construction because it is not a constructor argument.
        calendarEvent.reminderMinutes = COURSE_PREVIOUS_REMIND_MINUTES
        return calendarEvent
    }
}
