/*
 * Rewrites the wait-start layout's text on each tick with the time left until
 * roomView.classStartTime, colouring the time part. The ticker removes itself when the activity is
 * gone, or when the wait layout is no longer current or was never captured. When less than one
 * second remains, it first switches the text to the wait-for-teacher string and then removes
 * itself.
 */
package com.vallenix.tutor.live.module.roomstatus

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.vallenix.tutor.live.ColorRes
import com.vallenix.tutor.live.LayoutRes
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.StringResourceIds
import com.vallenix.tutor.live.ViewIds
import com.elmedor.android.common.util.LifecycleAwareTimer
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.TimeUtils

class WaitStartTicker(val roomView: RoomStatusView2) : LifecycleAwareTimer.Callback {
    override fun onTick() {
        val activity = roomView.activity
        if (activity == null || activity.isFinishing) {
            roomView.timer.callbacks.remove(roomView.waitStartTicker)
            return
        }
        // currentLayoutId changes when inflateLayout shows another layout or when
        // showRoomStatusDisabled resets it to 0, and either change ends this ticker.
        if (roomView.waitStartView == null || roomView.currentLayoutId != LayoutRes.live_view_room_wait_start) {
            roomView.timer.callbacks.remove(roomView.waitStartTicker)
            return
        }

        val remainingTime: Long = roomView.classStartTime - LiveAndroid.getDelegate().getCurrentTime()

        if (remainingTime < 1000L) {
            val textView: TextView? =
                roomView.waitStartView?.findViewById<TextView>(ViewIds.live_text)
            // The final wait-for-teacher text is set once, just before the ticker unregisters.
            textView?.text =
                ResourceUtils.getString(StringResourceIds.live_room_status_wait_teacher_start)
            roomView.timer.callbacks.remove(roomView.waitStartTicker)
            return
        }

        val remainingTimeStr = TimeUtils.formatDuration(remainingTime)

        val statusStr: String =
            ResourceUtils.formatString(
                StringResourceIds.live_room_status_wait_class_start, remainingTimeStr
            )
        // The span bounds come from finding the formatted duration inside the formatted string.
        // The format resource must therefore embed the duration unchanged, and only its first
        // occurrence is coloured.
        val timeStartIndex: Int = statusStr.indexOf(remainingTimeStr)
        val timeEndIndex: Int = timeStartIndex + remainingTimeStr.length

        val style: SpannableString = SpannableString(statusStr)

        style.setSpan(
            ForegroundColorSpan(
                ResourceUtils.getColor(
                    ColorRes.live_room_status_time
                )
            ),
            timeStartIndex,
            timeEndIndex,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        val textView: TextView? =
            roomView.waitStartView?.findViewById<TextView>(ViewIds.live_text)
        textView?.text = style

    }
}
