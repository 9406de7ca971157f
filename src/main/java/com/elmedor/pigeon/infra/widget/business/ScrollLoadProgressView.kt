/*
 * Draws a 6dp pill-shaped bar: a faint track across the full width, with a solid fill from the
 * left edge to progress times width. Setting progress or verticalBiasPx redraws the view.
 */
package com.elmedor.pigeon.infra.widget.business

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A loading bar: a rounded track filled to the progress (0..1). verticalBiasPx moves the bar down
 * from the top of the view.
 */
class ScrollLoadProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x33FFFFFF }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFFD54F.toInt() }
    private val rect = RectF()
    private var progress = 0f

    var verticalBiasPx: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    fun setProgress(progress: Float) {
        // Out-of-range values are clamped, so 1.5 fills the track and -0.2 empties it.
        this.progress = progress.coerceIn(0f, 1f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val h = BAR_HEIGHT * resources.displayMetrics.density
        // The bias is capped so the bar stays inside the view. In a 50px view with a 12px bar (6dp
        // at density 2), a bias of 100 puts the top at 38. In a view shorter than the bar, the top
        // is pinned at 0.
        val top = verticalBiasPx.coerceAtMost((height - h).coerceAtLeast(0f))
        rect.set(0f, top, width.toFloat(), top + h)
        canvas.drawRoundRect(rect, h / 2, h / 2, trackPaint)
        // The fill reuses the track's rect with only its right edge moved; at progress 0 it has
        // zero width.
        rect.right = width * progress
        canvas.drawRoundRect(rect, h / 2, h / 2, fillPaint)
    }

    companion object {
        const val BASE_OFFSET = 0f
        private const val BAR_HEIGHT = 6f
    }
}
