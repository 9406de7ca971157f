package com.vallenix.tutor.live.module.signin.ui

/** The circle turns in 15-degree steps while the background turns smoothly. */
internal class RingRotationUpdater(angle: Float, private val host: BcSignInView) : (Float) -> Unit {
    override fun invoke(value: Float) {
        val spin = value * 360
        // Snaps to 15-degree steps, one step ahead: spin 20 gives (20 / 15 + 1).toInt() = 2, so
        // 30.
        host.bigRewardBinding.circleView.rotation = (spin / 15.0f + 1).toInt() * 15.0f
        host.bigRewardBinding.bgView.rotation = spin
    }
}
