package com.elmedor.pigeon.module.live.outroom.helper

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Watches the out-room fragment while the rate-us dialog has sent the user out of the app: when the
 * fragment resumes after it was left, the deferred callback runs once and the observer is removed.
 * The resume that a still resumed fragment reports when the observer is added is no return.
 */
class OutRoomLifecycleObserver(private val helper: OutRoomFeedbackHelper) : DefaultLifecycleObserver {
    private var left = false

    override fun onPause(owner: LifecycleOwner) {
        left = true
    }

    override fun onResume(owner: LifecycleOwner) {
        if (!left) return
        left = false
        val callback = helper.pendingRateUsCallback
        helper.reset()
        callback?.invoke()
    }
}
