/*
 * Shows one card for a parent-teacher-meeting booking entry and refreshes it from a
 * PtmBookEntryInfo. The view inflates its layout into itself and rounds its corners once, at
 * construction. bindEntry maps the entry's state onto several things: the description text, the
 * press effect, a live button with a looping animation, an action button for booking or feedback,
 * and whether the whole card takes taps. Taps go to listener objects built from this view, the
 * info and a MyStudyQuestionnaireListener. trackEntryClick logs a click event tagged with the
 * entry's status.
 */
package com.elmedor.pigeon.module.mycourse.home.agendas.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams

import com.airbnb.lottie.LottieDrawable
import com.elmedor.android.common.util.AppContext
import com.bramenia.tutor.module.mycourse.R
import com.bramenia.tutor.module.mycourse.databinding.TutorViewMyStudyPtmEntryBinding
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.TimeUtils
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.module.mycourse.home.MyStudyViewUtils
import com.elmedor.pigeon.module.mycourse.home.agendas.MyStudyQuestionnaireListener
import com.elmedor.pigeon.module.mycourse.ptmbook.data.PtmBookEntryInfo

class MyStudyPtmEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as parent puts the inflated views straight into this FrameLayout, so binding
     * exists before init runs.
     */
    val binding = TutorViewMyStudyPtmEntryBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.apply {
            // Corner rounding is applied once here to both this view and pressEffectView, so
            // bindEntry never needs to repeat it.
            MyStudyViewUtils.applyCardCornerRadius(this@MyStudyPtmEntryView, pressEffectView, 8f, 0)
        }
    }

    fun trackEntryClick(ptmBookEntryInfo: PtmBookEntryInfo) {
        // A new tracker is created for each call, so the status extra belongs only to this one
        // logged event.
        val frog = FrogTracker.create()
        frog.extra("status", ptmBookEntryInfo.entryStatusForFrog())
        frog.log("/click/MyStudy/ptmBookEntry")
    }

    fun bindEntry(ptmBookEntryInfo: PtmBookEntryInfo, listener: MyStudyQuestionnaireListener) {
        // Any status not listed falls back to an empty string, which clears text left over from an
        // earlier bind.
        binding.descTv.text = when (ptmBookEntryInfo.entryStatus()) {
            PtmBookEntryInfo.PtmBookEntryStatus.UN_BOOKING -> ResourceUtils.getString(R.string.tutor_ptm_book_entry_un_booking_desc)
            PtmBookEntryInfo.PtmBookEntryStatus.BOOKED -> TimeUtils.formatTimeRange(ptmBookEntryInfo.bookedStartTime, ptmBookEntryInfo.bookedEndTime)
            PtmBookEntryInfo.PtmBookEntryStatus.UN_FEEDBACK -> ResourceUtils.getString(R.string.tutor_ptm_book_finished_desc)
            else -> ""
        }

        // The press effect shows only for a booked entry that is not live; a live entry shows
        // liveBtn instead.
        binding.pressEffectView.isVisible = ptmBookEntryInfo.isBooked() && !ptmBookEntryInfo.isLiving()
        binding.liveBtn.isVisible = ptmBookEntryInfo.isLiving()
        if (ptmBookEntryInfo.isLiving()) {
            binding.liveNowAnimView.setAnimation("lottie/live_now/data.json")
            binding.liveNowAnimView.repeatCount = LottieDrawable.INFINITE
            binding.liveNowAnimView.playAnimation()
        }
        // This listener is attached whether or not liveBtn is visible; a hidden button gets no
        // taps.
        binding.liveBtn.setOnClickListener(LiveEntryClickListener(ptmBookEntryInfo, this, listener))

        // Branch order matters: a living entry hides actionBtn even if it is also not booked or
        // pending feedback, and an unbooked entry wins over pending feedback.
        when {
            // 直播中由最右侧视图显示
            ptmBookEntryInfo.isLiving() -> {
                binding.actionBtn.isVisible = false
            }

            ptmBookEntryInfo.isNotBooked() -> {
                binding.actionBtn.text = ResourceUtils.getString(R.string.tutor_ptm_book_button)
                binding.actionBtn.isVisible = true
                binding.actionBtn.updateLayoutParams<ViewGroup.LayoutParams> {
                    // 72dp is converted to pixels: at density 3.0 this gives 216 px.
                    width = AppContext.getApplicationContext().resources.displayMetrics.density.times(72).toInt()
                }
                binding.actionBtn.setOnClickListener(BookClickListener(this, ptmBookEntryInfo, listener))
            }

            ptmBookEntryInfo.pendingFeedback -> {
                binding.actionBtn.text = ResourceUtils.getString(R.string.tutor_ptm_book_feedback)
                binding.actionBtn.isVisible = true
                binding.actionBtn.updateLayoutParams<ViewGroup.LayoutParams> {
                    // The wider 108dp fits the feedback label: at density 2.0 this gives 216 px.
                    width = AppContext.getApplicationContext().resources.displayMetrics.density.times(108).toInt()
                }
                binding.actionBtn.setOnClickListener(FeedbackClickListener(this, ptmBookEntryInfo, listener))
            }

            else -> {
                binding.actionBtn.isVisible = false
            }
        }

        // This uses the same condition as pressEffectView, so the booked label and the press
        // effect appear together.
        binding.bookedStatusTv.isVisible = ptmBookEntryInfo.isBooked() && !ptmBookEntryInfo.isLiving()

        // isEnabled follows isClickable, so an entry that is neither booked nor live neither takes
        // taps nor looks pressable.
        isClickable = ptmBookEntryInfo.isBooked() || ptmBookEntryInfo.isLiving()
        isEnabled = isClickable
        if (isClickable) {
            setOnClickListener(EntryClickListener(this, ptmBookEntryInfo, listener))
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
