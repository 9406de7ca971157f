/*
 * Models one scheduled class and turns it into a calendar event whose title is formatted from the
 * class name and whose link opens the home screen's my-course tab.
 */
package com.elmedor.pigeon.module.userStart.fresh.data

import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.mediator.infra.app.AppLinkUrls
import com.elmedor.android.mediator.infra.app.HomeTab
import com.elmedor.android.mediator.infra.app.HomeUris
import com.elmedor.pigeon.R
import com.elmedor.pigeon.common.model.IData
import com.elmedor.pigeon.infra.calendar.CalendarEvent

/**
 * 时间表数据模型
 */
data class ScheduleItem(
    val startTime: Long = 0L,    // 开始时间
    val endTime: Long = 0L,      // 结束时间
    val name: String? = ""       // 节次名称
) : IData {

    companion object {
        private const val COURSE_PREVIOUS_REMIND_MINUTES = 10 // 上课前10分钟提醒
    }

    /**
     * 转换为日历事件模型
     */
    fun toCalenderEvent(lesson: BCScheduleLesson?): CalendarEvent {
        // A null lesson falls back to course id 0 in the link, and the link is tagged with
        // "calendar".
        return CalendarEvent(
            title = ResourceUtils.getFormattedString(R.string.tutor_course_calendar_title_format,name),
            startTime = startTime,
            endTime = endTime,
            openUri = AppLinkUrls.buildAppLinkUri(HomeUris.buildHomePath(HomeUris.instance, HomeTab.MY_COURSE, lesson?.id ?: 0, 0, null, 12),
                "calendar"
            )
        ).apply {
            // The reminder fires 10 minutes before startTime, so a class at 19:00 alerts at 18:50.
            reminderMinutes = COURSE_PREVIOUS_REMIND_MINUTES
        }
    }

}
