package com.elmedor.pigeon.infra.calendar

import kotlinx.coroutines.CoroutineScope

/**
 * Adds the events to the calendar; run as a coroutine block, it answers how that went.
 */
class SaveCalendarEventsAction(
    private val events: List<CalendarEvent>
) : suspend (CoroutineScope) -> AddCalendarEventsResult {
    override suspend fun invoke(scope: CoroutineScope): AddCalendarEventsResult = CalendarHelper.addEvents(events)
}
