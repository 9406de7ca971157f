package com.elmedor.pigeon.module.home

import com.elmedor.android.common.util.ToastUtils

/**
 * The result of writing a course reminder into the device calendar: the calendar dialog learns
 * whether it was written, and the user sees a toast.
 */
class HomeCalendarCallback(private val fragment: HomeFragment) : (Boolean) -> Unit {
    override fun invoke(added: Boolean) {
        fragment.permissionCallback?.invoke(true, added)
        ToastUtils.show(if (added) R.string.tutor_add_calendar_success else R.string.tutor_add_calendar_failed)
    }
}

/**
 * The calendar permission request that waits for the user's answer; [grant] writes the event.
 */
class HomePermissionCallback(
    private val fragment: HomeFragment,
    private val event: com.elmedor.pigeon.infra.calendar.CalendarEvent,
) {
    fun grant() {
        com.elmedor.pigeon.infra.calendar.CalendarHelper.addEvent(fragment, event, HomeCalendarCallback(fragment))
    }
}

/**
 * The calendar permissions that the home tab asks for, and the request waiting for its answer.
 */
object HomeFragmentPermissionsDispatcher {
    @JvmField
    val CALENDAR_PERMISSIONS = arrayOf(
        android.Manifest.permission.READ_CALENDAR,
        android.Manifest.permission.WRITE_CALENDAR,
    )

    @JvmField
    var pendingRequest: HomePermissionCallback? = null
}
