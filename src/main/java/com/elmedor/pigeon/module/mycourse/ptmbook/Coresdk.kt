package com.elmedor.pigeon.module.mycourse.ptmbook

import android.provider.CalendarContract
import com.elmedor.android.common.util.AppContext

/**
 * The device services that the booking page's calendar sync asks: the phone's calendar, where it
 * looks for an event it added before.
 */
class Coresdk private constructor() {

    val calendarManager = CalendarManager()

    class CalendarManager {
        /** Whether the calendar holds an event with this title; false when it cannot be read. */
        fun hasEvent(title: String): Boolean = runCatching {
            AppContext.getApplicationContext().contentResolver.query(
                CalendarContract.Events.CONTENT_URI, arrayOf(CalendarContract.Events._ID),
                "${CalendarContract.Events.TITLE} = ?", arrayOf(title), null
            )?.use { it.moveToFirst() } ?: false
        }.getOrDefault(false)
    }

    companion object {
        val instance = Coresdk()
    }
}
