/*
 * Used as a per-frame callback that turns the fraction into a whole percent, for example 0.374
 * becomes 37. Only when that percent is higher than the value in the shared IntRef does the coin
 * count get new random digits. There are at most two digits, and fewer if text is shorter.
 */
package com.vallenix.tutor.live.module.signin.ui

import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlin.random.Random
import kotlin.text.digitToChar

/** Shows random digits on the coin count while the progress advances. */
internal class RandomDigitsUpdater(private val maxProgress: Ref.IntRef, private val host: BcSignInView, private val text: String) : (Float) -> Unit {
    override fun invoke(value: Float) {
        val progress = (value * 100).toInt()
        if (progress > maxProgress.element) {
            maxProgress.element = progress
            val digitCount = min(2, text.length)
            host.bigRewardBinding.coinCountView.text = CharArray(digitCount) { Random.nextInt(0, 10).digitToChar() }.concatToString()
        }
    }
}
