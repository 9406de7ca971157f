/*
 * Draws a stroked arc whose sweep shrinks as progress grows; setProgress clamps the value and asks
 * for a redraw.
 */
package com.vallenix.tutor.live.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** A countdown ring: the part still left (0 to 100) is drawn as an arc from the top, clockwise. */
class CountdownProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var progress = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.parseColor("#FFFFA000")
    }
    private val bounds = RectF()

    fun setProgress(progress: Int) {
        this.progress = progress.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The stroke is a tenth of the shorter side, and the bounds are inset by half of it so the
        // ring's outer edge meets the view's edge.
        paint.strokeWidth = width.coerceAtMost(height) / 10f
        val inset = paint.strokeWidth / 2
        bounds.set(inset, inset, width - inset, height - inset)
        // Starting at -90 degrees puts the start at the top; progress 25 gives a 270-degree sweep,
        // and 100 draws nothing.
        canvas.drawArc(bounds, -90f, 360f * (100 - progress) / 100, false, paint)
    }
}
