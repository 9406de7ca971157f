/*
 * Models one open-class card. The phase string is parsed lazily into an EpisodeAgendaPhase, which
 * drives the live flag and, together with the mutable countdown flag, the status label. The card
 * also converts itself into a calendar event with a reminder.
 */
package com.elmedor.pigeon.module.lessonoverview.opensessions.data

import com.bramenia.tutor.module.lessonoverview.R
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.mediator.infra.app.AppLinkUrls
import com.elmedor.android.mediator.infra.app.HomeTab
import com.elmedor.android.mediator.infra.app.HomeUris
import com.elmedor.pigeon.common.model.IData
import com.elmedor.pigeon.infra.calendar.CalendarEvent
import com.elmedor.pigeon.model.common.Subject
import com.elmedor.pigeon.model.common.episode.agenda.EpisodeAgendaPhase
import com.elmedor.pigeon.model.common.teacher.TeacherDetail

/**
 * 公开课课程卡片
 */
class OpenSessionItem(
    val episodeId: Int = 0,
    val name: String? = null,
    val startTime: Long = 0,
    val endTime: Long = 0,
    private val phase: String? = null,
    var booked: Boolean = false,
    val teacherDetail: TeacherDetail? = null,
    val subject: Subject? = null,
    val watchCount: Int = 0
) : IData {
    /**
     * Parsed on first access only; phase is a private val, so the cached value stays correct.
     */
    val episodePhase: EpisodeAgendaPhase by lazy {
        EpisodeAgendaPhase.fromString(phase)
    }

    val isLiveOngoing: Boolean by lazy { episodePhase === EpisodeAgendaPhase.ROOM_OPENED }
    val statusForFrog: String
        get() = when {
            // Checked in order: ROOM_OPENED is living whatever the flag says; NEW is firstComing
            // with showCountdownIfNotLiving set and otherComing without it; any other phase is
            // finished.
            isLiveOngoing -> "living"
            episodePhase === EpisodeAgendaPhase.NEW && showCountdownIfNotLiving -> "firstComing"
            episodePhase === EpisodeAgendaPhase.NEW -> "otherComing"
            else -> "finished"
        }

    /**
     * 不在直播状态展示倒计时
     */
    var showCountdownIfNotLiving: Boolean = false
    /**
     * Card底部divider
     */
    var showBottomDivider: Boolean = true

    /**
     * The title fills the format resource with name, which may be null; the link points at a home
     * path tagged calendar.
     */
    fun toCalenderEvent(): CalendarEvent {
        return CalendarEvent(
            ResourceUtils.getString(
                R.string.tutor_add_calendar_common_title_format,
                name
            ),
            startTime,
            endTime,
            AppLinkUrls.buildAppLinkUri(
                HomeUris.buildHomePath(HomeUris.instance, HomeTab.HOME, 0, 0, null, 14),
                "calendar"
            )
        ).apply {
            // Set through apply after construction, so the event carries a ten-minute reminder
            // before startTime.
            reminderMinutes = COURSE_PREVIOUS_REMIND_MINUTES
        }
    }

    companion object {
        // 上公开课前10分钟提醒
        private const val COURSE_PREVIOUS_REMIND_MINUTES = 10
    }
}
