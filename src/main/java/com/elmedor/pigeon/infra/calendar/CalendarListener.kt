package com.elmedor.pigeon.infra.calendar

/**
 * What a [CalendarDialog] tells its host: that it showed, and that the user wants the event in the
 * calendar (the host asks for the calendar permission if needed, then answers [callback] with
 * whether the user agreed and whether the event was written).
 */
interface CalendarListener {
    fun onShow()

    fun onNeedPermission(event: CalendarEvent, callback: (agree: Boolean, calendarPermissionResult: Boolean) -> Unit)
}
