/*
 * Maps an animation fraction to a left-to-right reveal of clipText while dimming titleText.
 */
package com.elmedor.pigeon.module.genie.ui

import com.elmedor.pigeon.module.genie.databinding.ClipTextBinding
import kotlin.math.max

internal class ClipRevealUpdate(
    private val view: GenieFirstEnterView,
    private val binding: ClipTextBinding,
) : (Float) -> Unit {
    override fun invoke(v: Float) {
        // At v 0 title alpha is 0.7, falling to its 0.3 floor from v 0.15 onward.
        binding.titleText.alpha = max(0.3f, 0.7f - v * 2)
        with(binding.clipText) {
            // The clip edge follows the fraction, so v 0.5 on a 400 px wide view shows the left
            // 200 px.
            clipRight = (v * width).toInt()
            postInvalidate()
        }
    }
}
