/*
 * Uses the animation value directly as stateText opacity, so 0 hides it and 1 shows it fully.
 */
package com.elmedor.pigeon.module.genie.ui

import com.elmedor.pigeon.module.genie.databinding.ClipTextBinding

internal class TitleFadeUpdate(
    private val binding: ClipTextBinding,
) : (Float) -> Unit {
    override fun invoke(animatedValue: Float) {
        binding.stateText.alpha = animatedValue
    }
}
