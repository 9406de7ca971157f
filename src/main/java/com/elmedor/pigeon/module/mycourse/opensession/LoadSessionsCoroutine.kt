/*
 * Fetches one page of attended open sessions from the API inside a coroutine launched on the
 * presenter, and reports the list, end cursor and has-more flag through the optional callbacks.
 */
package com.elmedor.pigeon.module.mycourse.opensession

import com.elmedor.common.log.Logger2
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.module.mycourse.opensession.model.AttendedOpenSession
import kotlinx.coroutines.launch

fun AttendedOpenSessionsPresenter.loadSessionsCoroutine(
    cursor: String?,
    limit: Int,
    onSuccess: ((List<AttendedOpenSession>, String?, Boolean) -> Unit)?,
    onFailed: ((e: TutorApiException) -> Unit)?
) {
    launch {
        try {
            val result = api.getAttendedOpenSessions(cursor, limit)
            onSuccess?.invoke(result.list, result.endCursor, result.hasMore())
        } catch (e: TutorApiException) {
            // Only TutorApiException is caught; the failure callback runs before the error is
            // logged, and a null callback goes straight to logging.
            onFailed?.invoke(e)
            Logger2.tag("AttendedOpenSessionsPresenter")
            Logger2.error(e, "")
        }
    }
}
