/*
 * Counts down in whole seconds: bind stores the start time and shows the view only when asked and
 * the start is still ahead, then refreshCountdown redraws and reposts itself every second until
 * the start is reached.
 */
package com.elmedor.pigeon.module.home.ui.livezone

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.elmedor.pigeon.module.home.model.LiveZoneComingAgenda
import java.util.Locale

/**
 * Counts down to a live-zone agenda's start once a second ("1d 02:03:04"); at the start it stops
 * and tells its delegate.
 */
class HomeLessonsLiveZoneCountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {
    private var delegate: LiveZoneCountdownDelegate? = null
    private var startTime = 0L
    private val tick = Runnable { refreshCountdown() }

    fun setDelegate(delegate: LiveZoneCountdownDelegate?) {
        this.delegate = delegate
    }

    /** Shows the time left to [agenda]'s start when [showCountdown] and it lies ahead; else hides. */
    fun bind(agenda: LiveZoneComingAgenda, showCountdown: Boolean) {
        // Drops any pending tick first, so a rebind never leaves two tick chains running.
        stop()
        startTime = agenda.startTime
        visibility = if (showCountdown && startTime > System.currentTimeMillis()) VISIBLE else GONE
        if (visibility == VISIBLE) refreshCountdown()
    }

    fun refreshCountdown() {
        // Integer division: with 93,784,000 ms left, left is 93784, giving 1 day, 2 h, 3 min, 4 s,
        // so "1d 02:03:04"; under one second left counts as zero.
        val left = (startTime - System.currentTimeMillis()) / 1000
        if (left <= 0) {
            stop()
            visibility = GONE
            delegate?.onFinished()
            return
        }
        val days = left / 86_400
        val clock = String.format(Locale.US, "%02d:%02d:%02d", left % 86_400 / 3600, left % 3600 / 60, left % 60)
        text = if (days > 0) "${days}d $clock" else clock
        postDelayed(tick, 1000)
    }

    fun stop() {
        removeCallbacks(tick)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Stops first so re-attaching does not add a second chain of ticks.
        stop()
        if (visibility == VISIBLE) refreshCountdown()
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }
}
