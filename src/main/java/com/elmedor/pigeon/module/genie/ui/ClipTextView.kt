/*
 * Draws text only inside a rectangle anchored at the top-left corner, clipRight pixels wide and as
 * tall as the view, refreshing the height at each layout and the width at each draw.
 */
package com.elmedor.pigeon.module.genie.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.TextView
import com.elmedor.android.common.util.AppContext

class ClipTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : TextView(context, attrs, defStyleAttr) {
    private val clipRect by lazy { Rect(0, 0, 0, 0) }
    /**
     * Zero by default, so no text shows until a wider value is set and the view redraws.
     */
    var clipRight = (0 * AppContext.context.resources.displayMetrics.density).toInt()

    override fun onDraw(canvas: Canvas) {
        clipRect.right = clipRight
        canvas.clipRect(clipRect)
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // must update bottom since height may not be set at init
        clipRect.bottom = height
    }
}
