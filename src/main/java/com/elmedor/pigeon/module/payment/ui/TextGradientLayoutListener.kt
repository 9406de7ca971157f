package com.elmedor.pigeon.module.payment.ui

import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.widget.TextView

/**
 * Paints [textView]'s text with a left-to-right gradient from [startColor] to [endColor],
 * sized to the view each time it is laid out.
 */
class TextGradientLayoutListener(
    private val textView: TextView,
    private val startColor: Int,
    private val endColor: Int
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View?, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        textView.paint.shader = LinearGradient(0f, 0f, (right - left).toFloat(), 0f,
            startColor, endColor, Shader.TileMode.CLAMP)
        textView.invalidate()
    }
}
