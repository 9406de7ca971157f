/*
 * Each addBubble call adds one square view anchored bottom-center and starts its animation; only
 * that animation's end listener removes the view, and clearBubbles drops every child at once.
 */
package com.vallenix.tutor.live.module.thumbsup.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

/**
 * Thumbs-up bubbles: each one starts at the bottom, floats up and fades out, then is removed.
 */
class ThumbsUpBubbleContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun addBubble() {
        // 24 dp in pixels, truncated: at density 2.75 this gives 66.
        val size = (resources.displayMetrics.density * 24).toInt()
        val bubble = View(context)
        bubble.setBackgroundColor(BUBBLE_COLOR)
        addView(bubble, LayoutParams(size, size, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        // The rise is the container's height read at call time, so before layout it is 0 and the
        // bubble only fades where it sits.
        bubble.animate().translationY(-height.toFloat()).alpha(0f).setDuration(1500)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    removeView(bubble)
                }
            }).start()
    }

    fun clearBubbles() {
        // Removes every child, including bubbles still animating.
        removeAllViews()
    }

    companion object {
        private const val BUBBLE_COLOR = 0xFFFF7A45.toInt()
    }
}
