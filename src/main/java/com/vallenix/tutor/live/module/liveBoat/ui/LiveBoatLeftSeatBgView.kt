/*
 * Draws evenly spaced filled rectangles on a canvas rotated by ROTATION_DEGREE. It can scroll them
 * sideways in an endless loop. onLayout sizes the stripe area from the view's rotated bounds. show
 * recolors the paint and schedules translateRunnable on the main-looper handler. advanceScroll
 * shifts the offset and reposts that runnable every 30 ms. hide and onDetachedFromWindow clear the
 * handler, which stops the loop.
 */
package com.vallenix.tutor.live.module.liveBoat.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

import androidx.transition.CanvasUtils

import live.app.core.base.module.widget.animation.TranslateRunnable

import kotlin.jvm.JvmOverloads
import kotlin.math.cos
import kotlin.math.sin

class LiveBoatLeftSeatBgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?=null,
    defStyleAttr:Int=0
): View(context,attrs,defStyleAttr){

    private val mHandler by lazy(MainHandlerFactory)

    /**
     * These pixel defaults come from the CanvasUtils.e_3 density and are overwritten by onLayout.
     */
    private var trackLength = (235 * CanvasUtils.e_3.resources.displayMetrics.density).toInt()
    private var barHeight = (80 * CanvasUtils.e_3.resources.displayMetrics.density).toInt()
    private var scrollOffset = (-20 * CanvasUtils.e_3.resources.displayMetrics.density).toInt()

    private val translateRunnable by lazy { TranslateRunnable(this) }

    private val paint by lazy (PaintFactory)

    init {
        clipToOutline = true
    }

    fun show(){
        paint.color = Color.parseColor("#1AFFFFFF")
        postInvalidate()
        // Clearing pending callbacks first keeps repeated show calls from running several scroll
        // loops at once.
        mHandler.removeCallbacksAndMessages(null)
        mHandler.postDelayed(translateRunnable, 30)
    }

    fun hide(){
        paint.color = Color.parseColor("#27FFFFFF")
        // Resetting the offset to 0 makes the first stripe start at x = 0.5 while stopped.
        scrollOffset = 0
        postInvalidate()
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val saveCount = canvas.save()
        // The canvas rotates about its top-left origin, and top = -barHeight/2 centres each bar on
        // that rotated axis.
        canvas.rotate(ROTATION_DEGREE)
        var x = 0.5f + scrollOffset
        val top = -barHeight * 0.5f
        // Stripes start at scrollOffset, which is zero or negative, and repeat every dashPeriod
        // until trackLength. At density 2, dashWidth is 8 and the period is 14.
        while (x < this.trackLength) {
            canvas.drawRect(x, top, x + dashWidth, top + barHeight, this.paint)
            x += dashPeriod.toFloat()
        }
        canvas.restoreToCount(saveCount)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Width 200 and height 100 give 2 × (200·cos18° + 100·sin18°) ≈ 442 for trackLength.
        // barHeight is 1.5 × (200·sin18° + 100·cos18°) ≈ 235, and scrollOffset becomes −22.
        trackLength = (((this.width.toFloat() * cos(Math.toRadians(ROTATION_DEGREE.toDouble())).toFloat()) + (this.height * sin(Math.toRadians(
            ROTATION_DEGREE.toDouble()
        )).toFloat())) * 2).toInt()
        barHeight = (((this.width.toFloat() * sin(Math.toRadians(ROTATION_DEGREE.toDouble())).toFloat()) + (this.height * cos(Math.toRadians(
            ROTATION_DEGREE.toDouble()
        )).toFloat())) * 1.5f).toInt()
        scrollOffset = -(this.trackLength / 20)
    }

    companion object{
        private const val ROTATION_DEGREE = 18.0f
        private const val translateStep = 1
        /**
         * Computed once from display density when the companion object is initialised.
         */
        private val dashWidth = (4 * CanvasUtils.e_3.resources.displayMetrics.density).toInt()
        private val dashPeriod = dashWidth + (3 * CanvasUtils.e_3.resources.displayMetrics.density).toInt()

        // Moves the stripes one step, wrapping after a full period, and schedules the next frame.
        @JvmStatic
        fun advanceScroll(view: LiveBoatLeftSeatBgView) {
            // Once the offset passes 0 it drops back by one period, for example 1 becoming −13
            // with a period of 14. The pattern repeats every period, so the jump is not visible.
            view.scrollOffset += translateStep;
            if (view.scrollOffset > 0) {
                view.scrollOffset -= dashPeriod;
            }
            view.postInvalidate()
            // The runnable reposts itself every 30 ms until hide or detach clears the handler.
            view.mHandler.postDelayed(view.translateRunnable, 30)
        }
    }

}
