/*
 * Draws the volume as a fixed-colour bar filled from the left.
 */
package com.vallenix.tutor.live.module.mic.audiomic.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** The on-mic user's volume as a filled bar (level 0 to 100). */
class VolumeBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint().apply { color = Color.parseColor("#FF3FC380") }

    private var volume = 0

    fun setVolume(level: Int) {
        // Out-of-range levels are clamped: 150 draws the full width and -5 draws nothing.
        volume = level.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // On a 300 px wide bar, level 40 fills 120 px.
        canvas.drawRect(0f, 0f, width * volume / 100f, height.toFloat(), paint)
    }
}
