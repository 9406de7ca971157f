@file:Suppress("DEPRECATION", "DEPRECATION_ERROR")

package com.elmedor.pigeon.infra.compose

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/** The app's ripple in Compose screens: a grey, light ripple whatever the content colour. */
object AppRippleTheme : RippleTheme {
    @Composable
    override fun defaultColor(): Color = Color.Gray

    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleAlpha(0.16f, 0.1f, 0.08f, 0.1f)
}

/** A text size given in dp, so that the system font scale does not change it. */
@Composable
fun dpToSp(dp: Dp): TextUnit = with(LocalDensity.current) { dp.toSp() }

@Composable
fun dpToSp(dp: Float): TextUnit = dpToSp(dp.dp)
