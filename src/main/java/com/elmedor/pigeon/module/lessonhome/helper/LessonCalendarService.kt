package com.elmedor.pigeon.module.lessonhome.helper

import androidx.fragment.app.Fragment
import com.elmedor.android.mediator.infra.calendar.CalendarService
import com.elmedor.pigeon.infra.fragment.BaseFragment

/** Writes the lesson's scheduled classes into the calendar, as the lesson home's calendar sync does. */
class LessonCalendarService : CalendarService {
    override fun addCalendarEvent(from: Fragment, lessonId: Int, lessonName: String) {
        LessonHomeHelper.launchCalendarSync(from as BaseFragment, lessonId, true)
    }
}
