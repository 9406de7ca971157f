/*
 * Pulses the coin count twice over one 0-to-1 run. It grows from 1.0 to 1.25, shrinks back to 1.0
 * at 0.5, grows again to 1.25, then returns to 1.0. For example, 0.6 gives 1.1.
 */
package com.vallenix.tutor.live.module.signin.ui

internal class ScaleUpdater(private val host: BcSignInView) : (Float) -> Unit {
    override fun invoke(value: Float) {
        val scale = if (value < 0.25f) {
            1.0f + value
        } else if (value < 0.5f) {
            1.25f - (value - 0.25f)
        } else if (value < 0.75f) {
            value + 0.5f
        } else {
            1.0f + (1.0f - value)
        }
        host.bigRewardBinding.coinCountView.scaleX = scale
        host.bigRewardBinding.coinCountView.scaleY = scale
    }
}
