package com.elmedor.pigeon.activity

import android.Manifest
import permissions.dispatcher.GrantableRequest

/**
 * The calendar permission that the home screen asks for (request code 0) when a first episode
 * is added to the calendar: its permissions, and the request waiting for the user's answer.
 */
object HomeActivityPermissionsDispatcher {
    @JvmField
    val PERMISSIONS: Array<String> = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)

    @JvmField
    var pendingRequest: GrantableRequest? = null
}
