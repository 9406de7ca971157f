/*
 * Fetches the fresh-user schedule in the helper's coroutine scope and passes it to
 * showScheduleDialog, logging TutorApiException failures.
 */
package com.elmedor.pigeon.module.userStart.fresh.bcdialog

import com.elmedor.common.log.Logger2
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.helper.HomePopupHelper
import com.elmedor.pigeon.infra.calendar.CalendarEvent
import kotlinx.coroutines.launch

internal fun BCFreshUserHelper.loadSchedule(
    function: (CalendarEvent, (Boolean) -> Unit) -> Unit
) {
    launch {
        try {
            val result = api.fetchSchedule()
            showScheduleDialog(result,function)
        } catch (e: TutorApiException) {
            Logger2.tag("BCFreshUserHelper").e(e, "")
        } finally {
            // Runs after success, a logged failure, any other exception or cancellation alike.
            HomePopupHelper.markFreshUserDialogChecked()
        }
    }
}
