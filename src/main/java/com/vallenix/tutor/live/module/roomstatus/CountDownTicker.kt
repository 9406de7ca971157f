/*
 * Draws the pre-class countdown on each tick of roomView.timer. It subtracts the delegate's
 * current time from roomView.classStartTime and writes a styled span into the countdown binding's
 * text view. The ticker removes itself from the timer when the activity is gone or finishing. It
 * also removes itself when less than one second remains, and then hides the countdown container.
 */
package com.vallenix.tutor.live.module.roomstatus

import android.view.View
import com.vallenix.tutor.live.ColorRes
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.StringResourceIds
import com.elmedor.android.common.text.util.SpannableBuilder
import com.elmedor.android.common.util.LifecycleAwareTimer
import com.elmedor.android.common.util.ResourceUtils

/**
 * 显示倒计时提示器（课前准备界面）
 */
class CountDownTicker(val roomView: RoomStatusView2) :
    LifecycleAwareTimer.Callback {

    override fun onTick() {
        val activity = roomView.activity
        if (activity == null || activity.isFinishing) {
            // This removes roomView.countDownTicker, the single lazily created instance that
            // showTimeCounter registers, so later ticks stop.
            roomView.timer.callbacks.remove(roomView.countDownTicker)
            return
        }

        val remainingTime: Long = roomView.classStartTime - LiveAndroid.getDelegate().getCurrentTime()

        // The container is hidden here and is shown again only if the ticker is registered again
        // and still finds at least one second left.
        if (remainingTime < 1000L) {
            roomView.timer.callbacks.remove(roomView.countDownTicker)
            roomView.countDownBinding.root.visibility = View.GONE
            return
        }

        roomView.countDownBinding.root.visibility = View.VISIBLE

        // Whole minutes and seconds come from integer division. For example, 754000 ms gives 754 /
        // 60 = 12 minutes, capped to 10 on the next line, and 754 % 60 = 34, shown as "34".
        val remainingMins: Long = remainingTime / 60 / 1000L

        // 立即上课 前部分
        val minutesStr: Long = Math.min(10L, remainingMins)

        // 立即上课 剩余时间
        val secondsStr: String = String.format("%02d", remainingTime / 1000L % 60)

        val builder = SpannableBuilder()
        builder.append(ResourceUtils.getString(StringResourceIds.live_start_class_time_count_prefix))
        // Each append is followed by its own size and colour calls: labels use size 12 in the
        // normal colour, and numbers use size 16, bold and white.
        builder.setTextSize(12, true)
        builder.setForegroundColor(ResourceUtils.getColor(ColorRes.pre_class_countdown_normal_color))
        builder.appendSpace(4, true)
        // Under one minute the minute count is 0, so the minute number, its unit and its spacing
        // are left out and only the seconds remain.
        if (minutesStr > 0) {
            builder.append(minutesStr.toString())
            builder.setTextSize(16, true)
            builder.setForegroundColor(ResourceUtils.getColor(ColorRes.tutor_color_std_white))
            builder.setBold()
            builder.appendSpace(2, true)
            builder.append(ResourceUtils.getString(StringResourceIds.live_start_class_time_countdown_min))
            builder.setTextSize(12, true)
            builder.setForegroundColor(ResourceUtils.getColor(ColorRes.pre_class_countdown_normal_color))
            builder.appendSpace(2, true)
        }

        builder.append(secondsStr)
        builder.setTextSize(16, true)
        builder.setForegroundColor(ResourceUtils.getColor(ColorRes.tutor_color_std_white))
        builder.setBold()
        builder.appendSpace(2, true)
        builder.append(ResourceUtils.getString(StringResourceIds.live_start_class_time_countdown_second))
        builder.setTextSize(12, true)
        builder.setForegroundColor(ResourceUtils.getColor(ColorRes.pre_class_countdown_normal_color))

        roomView.countDownBinding.startClassCountDownTextView.text = builder.build()
    }
}
