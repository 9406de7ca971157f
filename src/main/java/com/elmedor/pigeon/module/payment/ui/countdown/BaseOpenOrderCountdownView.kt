package com.elmedor.pigeon.module.payment.ui.countdown

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The row that counts down the time left to pay an order: hours (empty under an hour), minutes and
 * seconds, refreshed each second ([RefreshTask]) until the deadline; then [onFinished] runs.
 */
abstract class BaseOpenOrderCountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {

    var countdown: TimeLeft? = null
    var onFinished: (() -> Unit)? = null
    private val refreshTask = RefreshTask(this)

    abstract fun updateTexts(hours: String, minutes: String, seconds: String)

    fun start(deadline: Long) {
        countdown = TimeLeft(deadline)
        refresh()
    }

    fun refresh() {
        removeCallbacks(refreshTask)
        val left = countdown?.remainingMillis ?: return
        val seconds = left / 1000
        val hours = seconds / 3600
        updateTexts(
            if (hours > 0) hours.toString() else "",
            String.format("%02d", seconds / 60 % 60),
            String.format("%02d", seconds % 60),
        )
        if (left > 0) postDelayed(refreshTask, 1000L) else onFinished?.invoke()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        refresh()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(refreshTask)
        super.onDetachedFromWindow()
    }
}
