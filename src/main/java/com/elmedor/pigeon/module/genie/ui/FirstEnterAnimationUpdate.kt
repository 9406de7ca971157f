/*
 * Fades the view out while scaling it up from the same fraction.
 */
package com.elmedor.pigeon.module.genie.ui

internal class FirstEnterAnimationUpdate(private val view: GenieFirstEnterView) : (Float) -> Unit {
    override fun invoke(v: Float) {
        // At v 0.5 alpha is 0.25 and scale is 1.5.
        view.alpha = 1.0f - v * 1.5f
        val scale = 1.0f + v
        view.scaleX = scale
        view.scaleY = scale
    }
}
