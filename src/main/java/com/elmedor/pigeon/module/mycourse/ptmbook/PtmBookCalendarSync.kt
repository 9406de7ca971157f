/*
 * Adds the current booking's time range to the device calendar as one event and reports the
 * outcome with a toast. It reads the booked details from the presenter, using bookInfo when it
 * reports booked and bookResult otherwise, and updates the presenter's view before and after. The
 * lookup for an existing event runs on the IO dispatcher, while the add and the toasts run in the
 * caller's context.
 */
package com.elmedor.pigeon.module.mycourse.ptmbook

import com.bramenia.tutor.module.mycourse.R
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.ToastUtils
import com.elmedor.pigeon.infra.calendar.AddCalendarEventsResult
import com.elmedor.pigeon.infra.calendar.CalendarEvent
import com.elmedor.pigeon.infra.calendar.CalendarHelper
import com.elmedor.pigeon.infra.frog.FrogTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PtmBookCalendarSync(private val presenter: PtmBookPresenter2) {

    suspend fun sync() {
        // If neither source has booked details, the method returns quietly, with no view calls and
        // no toast.
        val bookInfo = if (presenter.bookInfo?.booked() == true) {
            presenter.bookInfo?.bookedInfo
        } else {
            presenter.bookResult?.bookedInfo
        } ?: return

        presenter.view?.showToast(null)

        val title = ResourceUtils.getString(R.string.tutor_ptm_book_add_calendar_title)
        // One localized string is passed as both the first and the fourth argument, and the title
        // is also the key used below to look for an existing event.
        val calendarEvent = CalendarEvent(title, bookInfo.bookedStartTime, bookInfo.bookedEndTime, title)

        // This is true only when the calendar manager already holds an event with this title; no
        // event is added inside this block.
        val result = withContext(Dispatchers.IO) {
            Coresdk.instance.apply {
                // already exist
                if (calendarManager.hasEvent(calendarEvent.title)) {
                    return@withContext true
                }
            }

            return@withContext false
        }

        // An event that already exists gets the same success toast and tracking log as a new add.
        if (result == true) {
            ToastUtils.show(ResourceUtils.getString(R.string.tutor_ptm_book_add_calendar_success))

            FrogTracker.create().let {
                it.log("/event/ptm/bookSuccessPage/AddCalendarSuccess")
            }
        } else {
            // Only ALL_SUCCESS counts as success; any other result shows the failure toast and
            // logs nothing.
            when (CalendarHelper.addEvents(arrayListOf(calendarEvent))) {
                AddCalendarEventsResult.ALL_SUCCESS -> {
                    ToastUtils.show(ResourceUtils.getString(R.string.tutor_ptm_book_add_calendar_success))

                    FrogTracker.create().let {
                        it.log("/event/ptm/bookSuccessPage/AddCalendarSuccess")
                    }
                }
                else -> {
                    ToastUtils.show(ResourceUtils.getString(R.string.tutor_ptm_book_add_calendar_failed))
                }
            }
        }

        presenter.view?.hideProgress()
        return
    }

}
