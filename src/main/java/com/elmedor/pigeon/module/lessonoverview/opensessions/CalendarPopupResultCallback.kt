/*
 * Logs success when the calendar popup added an entry, then passes the outcome to the fragment's
 * permission callback.
 */
package com.elmedor.pigeon.module.lessonoverview.opensessions

import com.elmedor.pigeon.infra.frog.FrogTracker

/** Callback for calendar popup interaction. */
class CalendarPopupResultCallback(
    private val fragment: OpenSessionsFragment
) : (Boolean) -> Unit {
    override fun invoke(added: Boolean) {
        if (added) {
            FrogTracker.create().log("/event/OpenSessions/CalendarPopup/SuccessAdd")
        }
        // Runs whether or not the entry was added, always with false as the second argument; a
        // null callback is skipped.
        fragment.permissionCallback?.invoke(added, false)
    }
}
