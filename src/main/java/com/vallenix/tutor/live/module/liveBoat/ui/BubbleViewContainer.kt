package com.vallenix.tutor.live.module.liveBoat.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.vallenix.tutor.live.engine.widget.event.LiveBoatBubbleEventWidgetData

/**
 * The live boat's enrolment bubbles: each shows its message for the presenter's interval and then
 * goes; a delayed bubble comes in after the one before it.
 */
class BubbleViewContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
        gravity = Gravity.BOTTOM
    }

    fun showBubble(
        nickname: String?,
        message: String,
        interval: Long,
        style: LiveBoatBubbleEventWidgetData.BubbleStyle,
    ) {
        val bubble = TextView(context)
        bubble.text = message
        bubble.setTextColor(Color.WHITE)
        bubble.setBackgroundColor(Color.parseColor("#99000000"))
        bubble.tag = nickname
        addView(bubble)
        postDelayed({ removeView(bubble) }, interval)
    }

    fun showDelayedBubble(
        nickname: String?,
        message: String,
        interval: Long,
        style: LiveBoatBubbleEventWidgetData.BubbleStyle,
    ) {
        postDelayed({ showBubble(nickname, message, interval, style) }, interval / 2)
    }
}
