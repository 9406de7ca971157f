/*
 * Builds the fresh user's schedule dialog from a BCFreshUserSchedule. init fills in the title and
 * adds one clickable TextView row per schedule. show posts the entrance animation onto the card,
 * and dismiss plays a 200 ms hide animation before the real dismissal. The running animation is
 * kept in the shared animator field so a dismiss can cancel an entrance still in progress. A row
 * tap logs a tracking event and passes the row's calendar event, together with a
 * FirstEpisodeCallback, to scheduleCallback; that callback closes the dialog once the event was
 * added.
 */
package com.elmedor.pigeon.module.userStart.fresh.bcdialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.elmedor.pigeon.databinding.PigeonBcFreshUserDialogBinding
import com.elmedor.pigeon.infra.activity.BaseActivity
import com.elmedor.pigeon.infra.calendar.CalendarEvent
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.infra.widget.dialog.BaseDialog
import com.elmedor.pigeon.module.userStart.fresh.bc.AnimationEndListener
import com.elmedor.pigeon.module.userStart.fresh.bc.DismissRunnable
import com.elmedor.pigeon.module.userStart.fresh.bc.ScaleUpdateListener
import com.elmedor.pigeon.module.userStart.fresh.bc.ShowAnimationRunnable
import com.elmedor.pigeon.module.userStart.fresh.data.BCFreshUserSchedule
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The fresh user's first classes: the lesson's name and one row per class; a tap on a row puts
 * that class into the phone's calendar through [scheduleCallback]. The card slides up when shown
 * and shrinks away when dismissed; [onDismissed] runs after that.
 */
class BCFreshUserDialog(
    val activity: BaseActivity,
    @JvmField val lessonData: BCFreshUserSchedule,
    @JvmField val scheduleCallback: ((CalendarEvent, (Boolean) -> Unit) -> Unit)?,
    private val onDismissed: () -> Unit
) : BaseDialog(activity, android.R.style.Theme_Translucent_NoTitleBar) {

    @JvmField
    val binding: PigeonBcFreshUserDialogBinding = PigeonBcFreshUserDialogBinding.inflate(LayoutInflater.from(activity))

    /**
     * The animation running now; dismiss cancels it, with its listeners removed, and then stores
     * the hide animator here.
     */
    @JvmField
    var animator: Animator? = null

    /**
     * Set when the hide animation starts, so further dismiss calls during it return at once.
     */
    private var dismissing = false

    init {
        binding.titleView.text = lessonData.lesson?.name
        // Uses the default locale, e.g. "Mon, 3 Jun 18:30" in English; Date reads startTime as
        // epoch milliseconds.
        val timeFormat = SimpleDateFormat("EEE, d MMM HH:mm", Locale.getDefault())
        // A null schedule list adds no rows.
        lessonData.schedules.orEmpty().forEach { item ->
            val row = TextView(activity)
            row.text = "${item.name.orEmpty()}  ${timeFormat.format(Date(item.startTime))}"
            row.textSize = 15f
            row.setPadding(0, 24, 0, 24)
            row.setOnClickListener {
                logFrogEvent("/click/bc/FirstEpisode/Interaction")
                // The FirstEpisodeCallback lets the calendar step close this dialog once the class
                // was added.
                scheduleCallback?.invoke(item.toCalenderEvent(lessonData.lesson), FirstEpisodeCallback(this))
            }
            binding.scheduleListView.addView(row)
        }
        binding.closeIcon.setOnClickListener { dismiss() }
        binding.overlayView.setOnClickListener { dismiss() }
    }

    override fun getContentView(): View = binding.root

    override fun show() {
        super.show()
        // Posted rather than run at once, so the animation starts on a later pass of the main
        // thread, after show.
        binding.card.post(ShowAnimationRunnable(binding.card, this))
    }

    override fun dismiss() {
        // When the dialog is not showing or the activity is finishing, it closes at once with no
        // animation, and onDismissed is not called on this path.
        if (!isShowing || activity.isFinishing) {
            super.dismiss()
            return
        }
        if (dismissing) {
            return
        }
        dismissing = true
        // Listeners go before cancel, since cancel would otherwise fire the entrance animation's
        // end listener.
        animator?.removeAllListeners()
        animator?.cancel()
        val hideAnimator = ValueAnimator.ofFloat(0f, 1f)
        hideAnimator.duration = 200L
        // Each frame of the 0-to-1 run goes to ScaleUpdateListener along with this dialog.
        hideAnimator.addUpdateListener(ScaleUpdateListener(hideAnimator, this))
        hideAnimator.addListener(AnimationEndListener {
            dismissNow()
        })
        hideAnimator.start()
        animator = hideAnimator
    }

    /**
     * Closes the window for real and then tells the owner; only the hide animation's end leads
     * here.
     */
    private fun dismissNow() {
        super.dismiss()
        onDismissed()
    }

    fun logFrogEvent(path: String) {
        FrogTracker.create().extra("lessonId", lessonData.lesson?.id).log(path)
    }

    /**
     * Told whether the class went into the calendar; once it did, the dialog closes.
     */
    class FirstEpisodeCallback(private val dialog: BCFreshUserDialog) : (Boolean) -> Unit {
        override fun invoke(added: Boolean) {
            if (added) {
                // Posted onto the dialog's view, so the dismissal runs from its main-thread queue
                // and not inside the calendar callback.
                dialog.binding.root.post(DismissRunnable(dialog))
            }
        }
    }
}
