/*
 * Renders the right-hand status area of an open-session list item and switches it between an
 * upcoming, a live and a finished look. bind first resets every child to hidden and clears pending
 * timer tasks, then picks one branch from the item's phase and live flag. For upcoming sessions,
 * setupCountdownIfNeed may schedule a CountdownTickTask on a lifecycle-aware timer. setCountdown
 * renders hours, minutes and seconds, and a non-positive value stops the timer and calls
 * onCountdownFinished on the listener stored by the last bind. Button taps go to an
 * ItemClickListener built from that same listener and item.
 */
package com.elmedor.pigeon.module.lessonoverview.opensessions.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.elmedor.android.common.util.AppContext
import com.bramenia.tutor.module.lessonoverview.LessonOverviewIds
import com.bramenia.tutor.module.lessonoverview.R
import com.bramenia.tutor.module.lessonoverview.databinding.OpenSessionItemStatusBinding
import com.elmedor.android.common.extension.ExtensionUtils
import com.elmedor.android.common.extension.setCornerRadius
import com.elmedor.android.common.util.LifecycleAwareTimer
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.TimeUtils
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.live.LiveService
import com.elmedor.pigeon.model.common.episode.agenda.EpisodeAgendaPhase
import com.elmedor.pigeon.module.lessonoverview.opensessions.data.OpenSessionItem

class OpenSessionItemStatusView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    companion object {
        /**
         * Zero serves both as "no drawable" in setCompoundDrawablesWithIntrinsicBounds and as the
         * last argument to ItemClickListener.
         */
        const val DEFAULT_STATE = 0
    }

    /**
     * The layout is inflated and attached to this view during construction, so the children are
     * searched directly under it before bind can run; construction fails if any child is missing.
     */
    private val binding: OpenSessionItemStatusBinding = run {
        LayoutInflater.from(context).inflate(R.layout.tutor_view_open_session_item_status, this)
        // missingId tracks the ID being checked so the exception below names the first child not
        // found.
        var missingId = LessonOverviewIds.bookButton
        val bookButton = ViewBindings.findChildViewById<TextView>(this, missingId)
        if (bookButton != null) {
            missingId = LessonOverviewIds.bookedView
            val bookedView = ViewBindings.findChildViewById<TextView>(this, missingId)
            if (bookedView != null) {
                missingId = LessonOverviewIds.liveCountdownView
                val liveCountdownView = ViewBindings.findChildViewById<OpenSessionCountdownView>(this, missingId)
                if (liveCountdownView != null) {
                    missingId = LessonOverviewIds.livingAnimView
                    val livingAnimView = ViewBindings.findChildViewById<LottieAnimationView>(this, missingId)
                    if (livingAnimView != null) {
                        missingId = LessonOverviewIds.livingButton
                        val livingButton = ViewBindings.findChildViewById<LinearLayout>(this, missingId)
                        if (livingButton != null) {
                            missingId = LessonOverviewIds.replayButton
                            val replayButton = ViewBindings.findChildViewById<TextView>(this, missingId)
                            if (replayButton != null) {
                                missingId = LessonOverviewIds.timeContainer
                                val timeContainer = ViewBindings.findChildViewById<LinearLayout>(this, missingId)
                                if (timeContainer != null) {
                                    missingId = LessonOverviewIds.timeTv
                                    val timeTv = ViewBindings.findChildViewById<TextView>(this, missingId)
                                    if (timeTv != null) {
                                        missingId = LessonOverviewIds.watchCountTv
                                        val watchCountTv = ViewBindings.findChildViewById<TextView>(this, missingId)
                                        if (watchCountTv != null) {
                                            return@run OpenSessionItemStatusBinding(
                                                this, bookButton, bookedView, liveCountdownView, livingAnimView,
                                                livingButton, replayButton, timeContainer, timeTv, watchCountTv
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
    }

    /**
     * Created on first use from the context's lifecycle owner. When ExtensionUtils finds none, the
     * value stays null and every timer call below is skipped by the safe calls, so no countdown
     * ticks.
     */
    private val timerLazy = lazy {
        ExtensionUtils.getLifecycleOwner(context)?.lifecycle?.let { LifecycleAwareTimer(it) }
    }

    private val timer: LifecycleAwareTimer? get() = timerLazy.value

    /**
     * Replaced on every bind, so a finished countdown reports to the listener of the item
     * currently shown.
     */
    private var statusListener: ItemActionListener? = null

    private fun setupCountdownIfNeed(item: OpenSessionItem) {
        // Drops ticks left over from a previously bound item before deciding whether to start new
        // ones.
        timer?.tasks?.clear()
        // For example, a start 20 min away gives 20 − 9 = 11 min, so the countdown shows; a start
        // 5 min away gives a negative value, so it stays hidden. A live item never gets a
        // countdown.
        if (item.showCountdownIfNotLiving && !item.isLiveOngoing && getCountdownMillis(item) > 0) {
            setCountdown(getCountdownMillis(item))
            // The task receives this view and the item; nothing is scheduled when timer is null.
            timer?.schedule(CountdownTickTask(this, item))
        } else {
            binding.liveCountdownView.visibility = View.GONE
        }
    }

    /**
     * Any non-positive value ends the countdown rather than showing zeros.
     */
    fun setCountdown(millis: Long) {
        if (millis > 0) {
            binding.liveCountdownView.visibility = View.VISIBLE
            val countdownView = binding.liveCountdownView
            if (millis <= 0L) {
                countdownView.showDigits(0L, countdownView.binding.hourDigit1.digitTv, countdownView.binding.hourDigit2.digitTv)
                countdownView.showDigits(0L, countdownView.binding.minuteDigit1.digitTv, countdownView.binding.minuteDigit2.digitTv)
                countdownView.showDigits(0L, countdownView.binding.secondDigit1.digitTv, countdownView.binding.secondDigit2.digitTv)
            } else {
                // Hours are not capped at 24, and minutes and seconds first drop the larger units.
                // For example, 3,723,000 ms gives 1 h; the remaining 123,000 ms give 2 min and the
                // last 3,000 ms give 3 s.
                val hours = millis / 3600000L
                countdownView.showDigits(hours, countdownView.binding.hourDigit1.digitTv, countdownView.binding.hourDigit2.digitTv)
                val minutes = millis % 3600000L / 60000L
                countdownView.showDigits(minutes, countdownView.binding.minuteDigit1.digitTv, countdownView.binding.minuteDigit2.digitTv)
                val seconds = millis % 60000L / 1000L
                countdownView.showDigits(seconds, countdownView.binding.secondDigit1.digitTv, countdownView.binding.secondDigit2.digitTv)
            }
        } else {
            // finished
            timer?.tasks?.clear()
            // Only the listener from the most recent bind is told; with a null listener the view
            // just hides the countdown.
            statusListener?.onCountdownFinished()
            binding.liveCountdownView.visibility = View.GONE
        }
    }

    // counts down to 9 minutes before the start time
    fun getCountdownMillis(item: OpenSessionItem): Long =
        item.startTime - 540000L - TimeUtils.now()

    fun bind(item: OpenSessionItem, listener: ItemActionListener?) {
        statusListener = listener
        // Every bind starts from a blank state: children hidden, animation cancelled and timer
        // tasks cleared, so nothing from the previous item stays visible.
        binding.timeContainer.visibility = View.GONE
        binding.watchCountTv.visibility = View.GONE
        binding.bookButton.visibility = View.GONE
        binding.bookedView.visibility = View.GONE
        binding.livingButton.visibility = View.GONE
        binding.livingAnimView.cancelAnimation()
        binding.replayButton.visibility = View.GONE
        binding.liveCountdownView.visibility = View.GONE
        timer?.tasks?.clear()
        // The background is set only inside the branches, so an item matching none of them keeps
        // the background from the previous bind and shows no buttons.
        when {
            // NEW is tested first, so a NEW item takes this branch even if isLiveOngoing is true.
            item.episodePhase == EpisodeAgendaPhase.NEW -> {
                background = ResourceUtils.getDrawable(R.drawable.tutor_open_session_right_status_normal_bg)
                // Sessions starting today get the icon in the left slot. Other days pass 0, which
                // Android treats as no drawable, so an icon from a previous bind is cleared.
                val rightDrawableId =
                    R.drawable.tutor_open_session_today_left_icon.takeIf { TimeUtils.isToday(item.startTime) }
                        ?: DEFAULT_STATE
                binding.timeContainer.visibility = View.VISIBLE
                binding.timeTv.setCompoundDrawablesWithIntrinsicBounds(rightDrawableId, DEFAULT_STATE, DEFAULT_STATE, DEFAULT_STATE)
                binding.timeTv.text = TimeUtils.formatTime(item.startTime)
                // Inside this branch the phase test is always true, so booked alone picks between
                // the book button and the booked label, and exactly one of them shows.
                binding.bookButton.visibility =
                    if (!item.booked && item.episodePhase == EpisodeAgendaPhase.NEW) View.VISIBLE else View.GONE
                binding.bookedView.visibility =
                    if (item.booked && item.episodePhase == EpisodeAgendaPhase.NEW) View.VISIBLE else View.GONE
                // Runs after the reset above; it either starts the countdown or keeps it hidden.
                setupCountdownIfNeed(item)
            }
            item.isLiveOngoing -> {
                background = ResourceUtils.getDrawable(R.drawable.tutor_open_session_right_status_live_bg)
                binding.watchCountTv.text = item.watchCount.toString()
                binding.watchCountTv.visibility = View.VISIBLE
                // The living button hides when LiveService already lists this episode id.
                binding.livingButton.visibility =
                    if (!Mediator.get(LiveService::class.java).episodeIds.contains(item.episodeId)) View.VISIBLE else View.GONE
                // The animation is loaded from the app's assets and loops forever until
                // cancelAnimation at the top of the next bind stops it.
                binding.livingAnimView.setAnimation("lottie/white_live_now/data.json")
                binding.livingAnimView.repeatCount = LottieDrawable.INFINITE
                binding.livingAnimView.playAnimation()
            }
            // The replay button's check repeats this condition, so the button always shows for
            // COMPLETED and FAILED.
            item.episodePhase == EpisodeAgendaPhase.COMPLETED || item.episodePhase == EpisodeAgendaPhase.FAILED -> {
                background = null
                binding.replayButton.visibility =
                    if (item.episodePhase == EpisodeAgendaPhase.COMPLETED || item.episodePhase == EpisodeAgendaPhase.FAILED) View.VISIBLE else View.GONE
            }
        }
        // Runs for all three buttons after every branch, whatever their visibility. Each button
        // gets a 20 dp radius (55 px at density 2.75) and a fresh ItemClickListener holding the
        // current item.
        listOf(binding.livingButton, binding.bookButton, binding.replayButton).forEach {
            it.setCornerRadius(AppContext.getApplicationContext().resources.displayMetrics.density * 20.0f)
            it.setOnClickListener(ItemClickListener(listener, item, DEFAULT_STATE))
        }
    }
}
