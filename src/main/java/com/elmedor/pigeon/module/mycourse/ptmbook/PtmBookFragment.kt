/*
 * Displays a booking screen whose presenter is built from the roundId, mentorId and keyfrom
 * arguments and drives the view through the PtmBookView callbacks. Slot, booked and error results
 * each replace the whole Compose content, while loading, error-with-retry and content states go
 * through a LoadingStateView wrapped around binding.loadingStateView. The title bar opens a rules
 * dialog. showEmpty offers a calendar dialog that asks the presenter to retry once calendar
 * permissions are held. onDestroyView dismisses both tracked dialogs and drops the cached state
 * view so nothing outlives the view.
 */
package com.elmedor.pigeon.module.mycourse.ptmbook

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.bramenia.tutor.module.mycourse.R
import com.bramenia.tutor.module.mycourse.databinding.TutorFragmentPtmBookBinding
import com.elmedor.android.common.dialog.DialogBuilder
import com.elmedor.android.common.extension.LazyBinding
import com.elmedor.android.common.extension.showCustomDialog
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.ToastUtils
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.mvp.fragment.BaseMVPFragment
import com.elmedor.pigeon.infra.mvp.view.LoadingStateView
import com.elmedor.pigeon.infra.share.ShareDialogBuilder
import com.elmedor.pigeon.module.mycourse.ptmbook.compose.SlotList
import com.elmedor.pigeon.module.mycourse.ptmbook.compose.renderSuccess
import com.elmedor.pigeon.module.mycourse.ptmbook.compose.showNoCourse
import com.elmedor.pigeon.module.mycourse.ptmbook.data.BookDate
import com.elmedor.pigeon.module.mycourse.ptmbook.data.PtmBookedInfo
import permissions.dispatcher.PermissionUtils

class PtmBookFragment: BaseMVPFragment<PtmBookView, PtmBookPresenter>(), PtmBookView {

    /**
     * Bound lazily from requireView(), so it may only be read while the fragment has a view, from
     * initView onward.
     */
    private val binding by LazyBinding { fragment: Fragment ->
        TutorFragmentPtmBookBinding.bind(fragment.requireView())
    }

    /**
     * Missing or wrongly typed arguments fall back to defaults: a String "12" stored under roundId
     * fails the as? Int cast and yields 0, and an absent keyfrom yields "none".
     */
    private val roundId by lazy { arguments?.get("roundId") as? Int ?: 0 }
    private val mentorId by lazy { arguments?.get("mentorId") as? Int ?: 0 }
    private val keyfrom by lazy { arguments?.get("keyfrom") as? String ?: "none" }

    override fun getLayoutId(): Int = R.layout.tutor_fragment_ptm_book

    /**
     * Cached so every state call reuses one LoadingStateView; onDestroyView clears it so a
     * recreated view gets a wrapper around its new binding.
     */
    private var cachedStateView: LoadingStateView? = null
    private val stateView: LoadingStateView
        get() = cachedStateView ?: LoadingStateView(binding.loadingStateView).also { cachedStateView = it }
    /**
     * Reading the lazy arguments here fixes roundId, mentorId and keyfrom for the presenter's
     * lifetime.
     */
    override fun createPresenter(): PtmBookPresenter = PtmBookPresenter2(roundId, mentorId, keyfrom)
    /**
     * Held only so onDestroyView can dismiss dialogs that are still showing.
     */
    private var rulesDialog: Dialog? = null
    private var calendarDialog: Dialog? = null
    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.titleBar?.setTitle(R.string.tutor_ptm_book_title)
        binding.titleBar?.setRightText(R.string.tutor_ptm_book_rule_title)
        // Each tap overwrites rulesDialog, so only the most recently opened rules dialog is
        // tracked for dismissal.
        binding.titleBar?.setOnRightClickListener {
            rulesDialog = showCustomDialog(R.layout.tutor_ptm_rule_dialog, RuleDialogBinder.instance)
        }
    }

    override fun showEmpty() {
        val dialog = DialogBuilder(requireContext()).apply {
            setTitle(ResourceUtils.getString(R.string.tutor_ptm_book_add_calendar_dialog_title))
            setMessage(ResourceUtils.getString(R.string.tutor_ptm_book_add_calendar_dialog_content))
            // If every calendar permission is already granted, the presenter retries at once.
            // Otherwise a request goes out with code 0 and onRequestPermissionsResult decides. The
            // dialog closes in both cases.
            setPositiveButton(ResourceUtils.getString(R.string.tutor_ptm_book_add_calendar_dialog_positive), true) { dialog, _ ->
                if (PermissionUtils.hasSelfPermissions(requireActivity(), *CalendarPermissions.CALENDAR_PERMISSIONS)) {
                    presenter.onRetry()
                } else {
                    requestPermissions(CalendarPermissions.CALENDAR_PERMISSIONS, 0)
                }
                dialog.dismiss()
            }
            setNegativeButton(ResourceUtils.getString(R.string.tutor_cancel))
        }.create()
        dialog.show()
        calendarDialog = dialog
    }

    /**
     * The presenter is handed to SlotList so the composable can call back into it; each call
     * discards whatever content was shown before.
     */
    override fun showSlots(title: String, slots: List<BookDate>, selectedTime: Long) {
        binding.composeView?.setContent {
            SlotList(title, slots, selectedTime, presenter)
        }
    }

    override fun showError(message: String?) {
        binding.composeView?.setContent {
            showNoCourse(message)
        }
    }

    /**
     * Title and content are joined with one space, so title "Booked" and content "Mon 10:00" share
     * the text "Booked Mon 10:00".
     */
    override fun showConfirm(title: String, content: String) {
        ShareDialogBuilder(requireActivity()).apply {
            shareText = "$title $content"
        }.show(null)
    }

    override fun showLoading() {
        stateView.showLoading()
    }

    override fun hideProgress() {
        hideLoading()
    }

    override fun showBooked(info: PtmBookedInfo) {
        binding.composeView?.setContent {
            renderSuccess(info, presenter)
        }
    }

    /**
     * Dismissing the dialogs here keeps them from staying attached after the view is torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        hideLoading()
        rulesDialog?.dismiss()
        calendarDialog?.dismiss()
        cachedStateView = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 0 matches the request code sent from showEmpty; results for other codes are ignored.
        if (requestCode == 0) {
            // Checks whether all required permissions are granted.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                // A full grant leads to the same retry that showEmpty triggers when the
                // permissions were already held.
                presenter.onRetry()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *CalendarPermissions.CALENDAR_PERMISSIONS)) {
                    // We failed to get permissions for good, tell user
                    ToastUtils.show(R.string.tutor_ptm_book_add_calendar_failed)
                } else {
                    ToastUtils.show(R.string.tutor_ptm_book_add_calendar_failed)
                }
            }
        }
    }

    /**
     * Only the retry callback reaches the state view; the exception itself is not shown.
     */
    override fun showApiError(exception: TutorApiException?, retry: (() -> Unit)?) {
        stateView.showError(retry)
    }

    override fun showContent() {
        stateView.showContent()
    }

    override fun showToast(message: String?) {
        showLoading(message)
    }
}
