/*
 * Keeps the state of one booking screen and drives its view. loadBookInfo fetches either the open
 * slots or the existing booking, and onSlotSelected toggles the chosen slot. showLoading submits a
 * booking for that slot, and onBack offers to share the booked details. PtmBookCalendarSync and
 * onBack read the shared fields selectedSlot, bookInfo and bookResult, taking booked details from
 * bookInfo when it reports booked and from bookResult otherwise. attach stores the view and starts
 * the first load, and all network work runs in coroutines launched on this presenter.
 */
package com.elmedor.pigeon.module.mycourse.ptmbook

import com.bramenia.tutor.module.mycourse.R
import com.elmedor.android.common.util.AssertUtil
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.ToastUtils
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.api.helper.ApiErrorHelper
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.module.mycourse.ptmbook.api.PtmBookApi
import com.elmedor.pigeon.module.mycourse.ptmbook.data.PtmBookInfo
import com.elmedor.pigeon.module.mycourse.ptmbook.data.PtmBookResult
import com.elmedor.pigeon.module.mycourse.ptmbook.data.PtmBookedInfo
import com.elmedor.pigeon.module.mycourse.ptmbook.data.PtmBookingParams
import com.elmedor.pigeon.module.mycourse.ptmbook.data.TimeBookSlot
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PtmBookPresenter2(
    private val courseId: Int,
    private val classId: Int,
    private val keyFrom: String
) : PtmBookPresenter {

    var view: PtmBookView? = null
    override lateinit var job: Job
    internal var selectedSlot: TimeBookSlot? = null
    internal var bookInfo: PtmBookInfo? = null
    internal var bookResult: PtmBookResult? = null
    private val api by lazy {
        PtmBookApi()
    }

    override fun attach(view: PtmBookView) {
        super.attach(view)
        this.view = view
        loadBookInfo()
    }

    override fun detach(view: PtmBookView) {
        this.view = null
        super.detach(view)
    }

    /**
     * This fetches again on every call, including the view's retry and after a 400 while booking.
     * A 400 here shows the content plus the server message, and any other API error shows an error
     * view whose retry calls this method again.
     */
    fun loadBookInfo(): Job = launch {
        try {
            view?.showLoading()
            val info = api.fetchInfo(courseId, classId)
            // The earlier selection survives only if its slot is still in the new list and not
            // full. For example, a selected slot that is now bookedFull, or missing from
            // info.slots (including a null list), becomes null.
            selectedSlot?.let { slot ->
                info.slots?.find { it.id == slot.id }?.let {
                    if (it.bookedFull) {
                        selectedSlot = null
                    }
                } ?: let {
                    selectedSlot = null
                }
            }
            // This is stored after the selection is reconciled, so onSlotSelected redraws from the
            // fresh data.
            bookInfo = info

            if (info.booked()) {
                showBookedInfo(info.bookedInfo)
            } else {
                FrogTracker.create().let {
                    it.log("/event/ptm/bookPage/Display")
                }

                // A null or empty slot list shows the empty-list message and returns early, so
                // showContent is called inside that branch instead of at the end.
                info.slots?.takeIf { it.isNotEmpty() }?.also {
                    // A selected id of 0 is passed when nothing is selected.
                    view?.showSlots(info.mentorName ?: "", info.groupedDayBookSlots(), selectedSlot?.id ?: 0)
                } ?: let {
                    view?.showError(ResourceUtils.getString(R.string.tutor_ptm_book_list_empty))
                    view?.showContent()
                    return@launch
                }
            }
            view?.showContent()
        } catch (e: TutorApiException) {
            if (e.code == 400) {
                view?.showContent()
                view?.showError(e.getErrorMessage())
            } else {
                view?.showApiError(e) {
                    loadBookInfo()
                }
            }
        }
    }

    /**
     * Submits a booking for the selected slot. With no selection it only shows a toast and
     * returns, with no tracking and no request.
     */
    override fun showLoading() {
        val slot = selectedSlot
        if (slot == null) {
            ToastUtils.show(ResourceUtils.getString(R.string.tutor_ptm_book_need_select_slot_toast))
            return
        }

        FrogTracker.create().let {
            it.log("/click/ptm/bookPage/bookButton")
        }

        launch {
            try {
                view?.showToast(ResourceUtils.getString(R.string.tutor_ptm_booking_msg))
                // teamId falls back to 0 when bookInfo has not loaded.
                val params = PtmBookingParams(
                    slot.slotStartTime,
                    slot.id,
                    courseId,
                    classId,
                    bookInfo?.teamId ?: 0,
                    keyFrom
                )
                val res = api.bookPtm(params)
                // Kept so that PtmBookCalendarSync and onBack can find the new booking while
                // bookInfo still holds the unbooked state.
                bookResult = res

                FrogTracker.create().let {
                    it.extra("keyfrom", keyFrom)

                    it.log("/event/ptm/bookPage/bookSuccess")
                }

                showBookedInfo(res.bookedInfo)
                view?.showEmpty()

            } catch (e: TutorApiException) {
                // On a 400, the server error is shown and the info reloads, which drops a
                // selection that has meanwhile become full. Other errors show a generic message,
                // and finally hides progress in every case.
                if (e.code == 400) {
                    ApiErrorHelper.showError(e)
                    loadBookInfo()
                } else {
                    ApiErrorHelper.showDefaultError()
                }
            } finally {
                view?.hideProgress()
            }
        }
    }

    override fun hideLoading() {
        view?.showEmpty()
    }

    override fun onSlotSelected(slotItem: TimeBookSlot) {
        if (slotItem.bookedFull) {
            ToastUtils.show(ResourceUtils.getString(R.string.tutor_ptm_book_slot_booked_toast))
            return
        }

        // Tapping the selected slot again clears the selection. For example, with id 5 selected,
        // tapping 5 gives null and tapping 7 selects 7. Full slots never reach this point.
        selectedSlot = if ((selectedSlot?.id ?: 0L) == slotItem.id) null else slotItem

        // The redraw is skipped until bookInfo has loaded.
        bookInfo?.also {
            view?.showSlots(it.mentorName ?: "", it.groupedDayBookSlots(), selectedSlot?.id ?: 0)
        }
    }

    private fun showBookedInfo(bookedInfo: PtmBookedInfo?) {
        // Null details are reported through the assertion helper, and the view is left showing
        // content with an empty error message. The success display is not logged.
        bookedInfo ?: let {
            AssertUtil.assertTrue(false, "booked info should not be null", null)

            view?.showContent()
            view?.showError("")

            return
        }

        FrogTracker.create().let {
            it.log("/event/ptm/bookSuccessPage/Display")
        }

        view?.showBooked(bookedInfo)
        return
    }

    override fun onRetry() {
        launch {
            // The calendar sync runs in this presenter's coroutine scope, and the presenter itself
            // is passed in as the source of the booked details.
            PtmBookCalendarSync(this@PtmBookPresenter2).sync()
        }
    }

    override fun onBack() {
        // Both shareMsg and shareUrl must be non-null; otherwise the confirm dialog is not shown
        // and nothing is tracked.
        val shareMsg = if (bookInfo?.booked() == true) {
            bookInfo?.bookedInfo
        } else {
            bookResult?.bookedInfo
        }?.shareMsg ?: return

        val shareUrl = if (bookInfo?.booked() == true) {
            bookInfo?.bookedInfo
        } else {
            bookResult?.bookedInfo
        }?.shareUrl ?: return

        view?.showConfirm(shareMsg, shareUrl)

        FrogTracker.create().let {
            it.log("/click/ptm/bookSuccessPage/ShareButton")
        }
    }

    override val coroutineContext: CoroutineContext
        get() = super.coroutineContext

}
