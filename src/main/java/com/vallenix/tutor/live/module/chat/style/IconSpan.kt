/*
 * A text span that draws a drawable instead of its characters. The size is computed once from the
 * screen density and the drawable's intrinsic aspect ratio.
 */
package com.vallenix.tutor.live.module.chat.style

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import com.elmedor.android.common.util.AppContext

/**
 * Draws [drawable] in place of the spanned text, [sizeDp] high (width kept in proportion), centred
 * on the line, with [marginDp] after it.
 */
class IconSpan(private val drawable: Drawable, sizeDp: Float, marginDp: Float) : ReplacementSpan() {
    private val density = AppContext.context.resources.displayMetrics.density
    private val height = (sizeDp * density).toInt()
    /**
     * For example, 16dp at density 2 gives a height of 32; a 48×24 drawable then gets a width of
     * 64. A drawable without a positive intrinsic height is drawn square.
     */
    private val width = if (drawable.intrinsicHeight > 0) height * drawable.intrinsicWidth / drawable.intrinsicHeight else height
    private val margin = (marginDp * density).toInt()

    /**
     * The font metrics are left untouched, so the span widens the line without changing its
     * height.
     */
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int = width + margin

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        // The span is centred on the line's top and bottom; with top 0, bottom 50 and a height of
        // 32, the icon starts at 9.
        val iconTop = top + (bottom - top - height) / 2
        drawable.setBounds(x.toInt(), iconTop, x.toInt() + width, iconTop + height)
        drawable.draw(canvas)
    }
}
