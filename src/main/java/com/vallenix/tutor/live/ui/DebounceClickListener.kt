package com.vallenix.tutor.live.ui

import android.os.SystemClock
import android.view.View
import kotlin.jvm.internal.Ref

/**
 * Runs [action] on a click on [view] unless the last accepted click was less than [windowMillis]
 * ago; [lastClickTime] holds that time.
 */
class DebounceClickListener(
    private val lastClickTime: Ref.LongRef,
    private val windowMillis: Long,
    private val action: Runnable,
    private val view: View,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime.element != 0L && now - lastClickTime.element < windowMillis) {
            return
        }
        lastClickTime.element = now
        action.run()
    }
}
