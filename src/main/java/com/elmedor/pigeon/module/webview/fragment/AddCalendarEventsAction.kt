/*
 * Adds one calendar event through CalendarHelper when invoked from a coroutine. It then tells the
 * fragment whether the helper's result was ALL_SUCCESS.
 */
package com.elmedor.pigeon.module.webview.fragment

import com.elmedor.pigeon.infra.calendar.AddCalendarEventsResult
import com.elmedor.pigeon.infra.calendar.CalendarEvent
import com.elmedor.pigeon.infra.calendar.CalendarHelper

/**
 * [CalendarEvent]
 **/
@Suppress("KDocMissingDocumentation")
internal class AddCalendarEventsAction(
    private val event: CalendarEvent,
    private val fragment: WebInterfaceBrowserFragment,
) {
    suspend operator fun invoke() {
        listOf(event).let { CalendarHelper.addEvents(it) }.apply {
            // Any result other than ALL_SUCCESS, including partial success, is reported as false.
            fragment.onAddCalendarEventsResult(this == AddCalendarEventsResult.ALL_SUCCESS)
        }
    }
}
