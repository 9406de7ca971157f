/*
 * On each visible true, cancels the owner's pending hide runnable and posts a new RewardRunnable
 * 60 seconds later; false does nothing.
 */
package com.vallenix.tutor.live.module.teacherReward

class VisibilityTimerCallback(private val owner: TeacherRewardPresenter2) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        if (visible) {
            // restart the one-minute timer
            owner.hideRunnable?.let {
                owner.handler.removeCallbacks(it)
            }
            val runnable = RewardRunnable(owner)
            owner.handler.postDelayed(runnable, 60000L)
            owner.hideRunnable = runnable
        }
    }
}
