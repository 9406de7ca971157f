package com.elmedor.pigeon.infra.calendar

/**
 * How adding a batch of events to the calendar went.
 */
enum class AddCalendarEventsResult {
    ALL_SUCCESS,
    PARTIAL_SUCCESS,
    ALL_FAILED,
    NO_PERMISSION
}
