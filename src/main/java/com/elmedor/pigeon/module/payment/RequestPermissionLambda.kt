/*
 * Adds the calendar event right away when every calendar permission is already granted; otherwise
 * it asks the fragment to request them with request code 0.
 */
package com.elmedor.pigeon.module.payment

import permissions.dispatcher.PermissionUtils

internal class RequestPermissionLambda(private val fragment: PayLessonSuccessFragment) : () -> Unit {
    override fun invoke() {
        if (PermissionUtils.hasSelfPermissions(
                        fragment.requireActivity(),
                        *CalendarPermissions.CALENDAR_PERMISSIONS)) {
            fragment.addCalendarEvent()
        } else {
            fragment.requestPermissions(CalendarPermissions.CALENDAR_PERMISSIONS, 0)
        }
    }
}
