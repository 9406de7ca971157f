package com.vallenix.tutor.live.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.vallenix.tutor.live.data.stroke.IStroke
import com.vallenix.tutor.live.data.stroke.StrokeComposer
import com.vallenix.tutor.live.data.stroke.StrokeDrawable
import com.vallenix.tutor.live.data.stroke.StrokeFactory
import com.vallenix.tutor.live.data.stroke.StrokeHeader
import com.vallenix.tutor.live.data.stroke.StrokeReplayer
import com.vallenix.tutor.live.data.stroke.StrokeType

/**
 * The layer over the keynote page that draws the page's strokes: the finished ones and the one in
 * progress ([composer]), scaled from the strokes' logical canvas to the pad's size.
 */
class StrokePad @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /** The finished strokes of the page, in the order they came. */
    @JvmField
    val strokes: MutableList<StrokeDrawable> = ArrayList()

    /** How many of [strokes] the last draw drew. */
    @JvmField
    var drawnCount: Int = 0

    /** The stroke in progress: its header came, its points are coming. */
    @JvmField
    var composer: StrokeComposer? = null

    /** The last finished stroke, until a draw has drawn it. */
    @JvmField
    var pendingStroke: StrokeDrawable? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    /** A new stroke begins; the one before it, if it never got its finished form, stays drawn. */
    fun setHeader(header: StrokeHeader) {
        composer?.let { strokes.add(it) }
        composer = StrokeComposer(StrokeFactory.create(lineMode(header.strokeType))).also { it.setHeader(header) }
        invalidate()
    }

    /** A finished stroke replaces the one in progress. */
    fun addStroke(stroke: IStroke) {
        val drawable = StrokeReplayer(stroke, StrokeFactory.create(lineMode(stroke.strokeType.toInt())))
        strokes.add(drawable)
        pendingStroke = drawable
        composer = null
        invalidate()
    }

    /** The lasso is drawn dashed, every other stroke with a varying width. */
    private fun lineMode(strokeType: Int): Int = if (strokeType == StrokeType.LASSO.toInt()) 1 else 0

    /** Draws everything again, as after the page's strokes were cleared. */
    fun refresh() {
        drawnCount = 0
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawnCount = 0
        for (stroke in strokes) {
            drawScaled(canvas, stroke)
            drawnCount++
        }
        composer?.let { drawScaled(canvas, it) }
        pendingStroke = null
    }

    private fun drawScaled(canvas: Canvas, stroke: StrokeDrawable) {
        if (width == 0 || height == 0) return
        val save = canvas.save()
        canvas.scale(width.toFloat() / stroke.canvasWidth, height.toFloat() / stroke.canvasHeight)
        stroke.draw(canvas, paint)
        canvas.restoreToCount(save)
    }
}
