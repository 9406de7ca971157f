package com.vallenix.tutor.live.module.liveBoat.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * The confetti shown when the snap-up rocket lands: [play] shows it for the configured time,
 * [clear] ends it.
 */
class LiveBoatConfettiContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** How long, in ms, one burst shows. */
    val confettiConfig = 2000L
    private val endTask = Runnable { visibility = View.GONE }

    fun play(durationMs: Long, onEnd: Runnable?) {
        removeCallbacks(endTask)
        visibility = View.VISIBLE
        postDelayed(endTask, durationMs)
        onEnd?.let { postDelayed(it, durationMs) }
    }

    fun clear() {
        removeCallbacks(endTask)
        visibility = View.GONE
    }
}
