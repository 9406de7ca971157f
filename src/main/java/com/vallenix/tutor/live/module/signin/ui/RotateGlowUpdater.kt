/*
 * Sets innerBgView's rotation to the fraction times 360, so a fraction of 0.5 gives 180 degrees.
 */
package com.vallenix.tutor.live.module.signin.ui

/** 控制背景动画的中间区域旋转，一圈为360 */
internal class RotateGlowUpdater(private val host: BcSignInView) : (Float) -> Unit {
    override fun invoke(value: Float) {
        host.bigRewardBinding.innerBgView.rotation = value * 360
    }
}
