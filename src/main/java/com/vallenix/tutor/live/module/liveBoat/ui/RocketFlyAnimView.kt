package com.vallenix.tutor.live.module.liveBoat.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The snap-up rocket: while [flying], [progress] runs from 0 to 1 over the view's height, one
 * step a frame, and the listener hears the end of the flight.
 */
class RocketFlyAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    var progress = 0.0f
    var flying = false
    private var listener: RocketFlyAnimListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF9A31") }

    fun setRocketFlyAnimListener(listener: RocketFlyAnimListener?) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!flying) {
            return
        }
        val radius = width / 6f
        canvas.drawCircle(width / 2f, height - (height * progress), radius, paint)
        progress += STEP
        if (progress >= 1.0f) {
            progress = 1.0f
            flying = false
            listener?.onFlyEnd()
        } else {
            postInvalidateOnAnimation()
        }
    }

    companion object {
        private const val STEP = 1.0f / 45
    }
}
