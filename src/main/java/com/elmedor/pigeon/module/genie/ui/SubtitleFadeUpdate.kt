/*
 * Fades title and subtitle in together, the subtitle reaching 60% opacity; at v 0.5 they are 0.5
 * and 0.3.
 */
package com.elmedor.pigeon.module.genie.ui

import com.elmedor.pigeon.module.genie.databinding.ClipTextBinding

internal class SubtitleFadeUpdate(
    private val binding: ClipTextBinding,
) : (Float) -> Unit {
    override fun invoke(v: Float) {
        binding.titleText.alpha = v
        binding.subtitleText.alpha = v * 0.6f
    }
}
