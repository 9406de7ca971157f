package com.elmedor.pigeon.module.live.outroom.helper

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Watches the out-room fragment while the rate-us dialog has sent the user out of the app: when the
 * fragment resumes, the deferred callback runs once and the observer is removed.
 */
class OutRoomLifecycleObserver(private val helper: OutRoomFeedbackHelper) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        val callback = helper.pendingRateUsCallback
        helper.reset()
        callback?.invoke()
    }
}
