package com.elmedor.pigeon.infra.calendar

import com.elmedor.pigeon.common.model.BaseData

/**
 * An event to put into the phone's calendar: title, start and end (epoch milliseconds), the app
 * link that opens the class, and a reminder that many minutes before the start (0: none).
 */
class CalendarEvent(
    val title: String,
    val startTime: Long,
    val endTime: Long,
    val openUri: String? = null
) : BaseData() {
    var reminderMinutes: Int = 0
}
