/*
 * Slides the seats tab up into view or down out of it by animating translationY, and swaps its
 * seats text. animateVisibility cancels any running slide, starts a fresh one from
 * createSlideAnimator and keeps it in seatsAnimator so the next call can cancel it. The end
 * listeners in this package clear that field again and reset seatCount. The binding finds its
 * children by id on first access, so it reflects the children present at that moment.
 */
package com.vallenix.tutor.live.module.liveBoat.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.databinding.LeftSeatsBinding

/**
 * The live boat's left-seats tab. It slides down out of sight (a positive translationY) and back;
 * the seats text changes from willHide to willShow.
 */
class LiveBoatLeftSeatsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Set back to 0 by SeatsResetListener when a hide ends.
     */
    var seatCount = 0
    var seatsAnimator: Animator? = null

    val binding: LeftSeatsBinding by lazy {
        LeftSeatsBinding(
            this,
            findViewById<TextView>(ViewIds.guide2View),
            findViewById<ImageView>(ViewIds.leftSeatsBgView),
            findViewById<FrameLayout>(ViewIds.leftSeatsContainer),
            findViewById<TextView>(ViewIds.leftSeatsDescView),
            findViewById<LiveBoatBorderTextView>(ViewIds.plusCountView),
            findViewById<ConstraintLayout>(ViewIds.reopenAnimContainer),
            findViewById<ImageView>(ViewIds.reopenBgView),
            findViewById<TextView>(ViewIds.reopenDescView),
            findViewById<LiveBoatBorderTextView>(ViewIds.willHideLeftSeatsView),
            findViewById<LiveBoatBorderTextView>(ViewIds.willShowLeftSeatsView),
        )
    }

    /**
     * For example, 3 gives "+3". Called for each frame of the count-up.
     */
    fun formatIncrease(count: Int): String = "+$count"

    fun createSlideAnimator(show: Boolean): Animator {
        // The hidden offset is the view's height, but at least 1 px, so an unmeasured view still
        // moves.
        val hidden = height.toFloat().coerceAtLeast(1.0f)
        // Showing runs from hidden to 0 and hiding from 0 to hidden. For example, a height of 120
        // hides from 0 to 120 over 300 ms.
        return ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, if (show) hidden else 0.0f, if (show) 0.0f else hidden)
            .setDuration(300L)
    }

    fun animateVisibility(show: Boolean, listener: Animator.AnimatorListener?) {
        // Cancelling also gives the old animator's listeners their end callback.
        seatsAnimator?.cancel()
        val animator = createSlideAnimator(show)
        listener?.let { animator.addListener(it) }
        animator.start()
        seatsAnimator = animator
    }

    fun switchText(animated: Boolean) {
        // Only visibility changes here. Both texts stay as they were.
        binding.willHideLeftSeatsView.visibility = View.GONE
        binding.willShowLeftSeatsView.visibility = View.VISIBLE
    }
}
