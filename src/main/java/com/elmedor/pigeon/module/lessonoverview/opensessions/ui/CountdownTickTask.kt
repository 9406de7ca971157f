package com.elmedor.pigeon.module.lessonoverview.opensessions.ui

import com.elmedor.android.common.util.LifecycleAwareTimer
import com.elmedor.pigeon.module.lessonoverview.opensessions.data.OpenSessionItem

/** Each tick shows the time left until the item's countdown target. */
class CountdownTickTask(
    private val view: OpenSessionItemStatusView,
    private val item: OpenSessionItem
) : LifecycleAwareTimer.Callback {
    override fun onTick() {
        view.setCountdown(view.getCountdownMillis(item))
    }
}
