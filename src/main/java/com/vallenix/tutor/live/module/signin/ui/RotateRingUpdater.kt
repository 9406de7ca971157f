/*
 * Sets bgView's rotation to the fraction times 360, so a fraction of 0.25 gives 90 degrees.
 */
package com.vallenix.tutor.live.module.signin.ui

/** 控制背景顺时针旋转，一圈为360 */
internal class RotateRingUpdater(private val host: BcSignInView) : (Float) -> Unit {
    override fun invoke(value: Float) {
        host.bigRewardBinding.bgView.rotation = value * 360
    }
}
