/*
 * Logs the click with the entry's completed flag, then calls the presenter's page-shown handler,
 * in that order.
 */
package com.elmedor.pigeon.module.lessonoverview.opensessions

import com.elmedor.pigeon.module.lessonoverview.opensessions.data.FreshUserTaskEntry

/** Handles a click on the fresh user task entry. */
class FreshUserTaskCallback(
    private val fragment: OpenSessionsFragment
) : (FreshUserTaskEntry) -> Unit {
    override fun invoke(entry: FreshUserTaskEntry) {
        fragment.logEventWithStatus("/click/OpenSessions/FreshUserTask", entry.completed)
        // Runs whatever the entry's completion status is.
        fragment.presenter.onPageShown()
    }
}
