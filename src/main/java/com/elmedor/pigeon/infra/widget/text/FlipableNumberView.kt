package com.elmedor.pigeon.infra.widget.text

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A number that flips over (a quick turn about its horizontal axis) when it changes with animation.
 */
class FlipableNumberView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var number: Int = 0
        private set

    fun setNumber(value: Int, animate: Boolean) {
        val changed = value != number || text.isNullOrEmpty()
        number = value
        text = value.toString()
        if (animate && changed) {
            rotationX = 90f
            animate().rotationX(0f).setDuration(FLIP_DURATION_MS).start()
        }
    }

    companion object {
        private const val FLIP_DURATION_MS = 200L
    }
}
