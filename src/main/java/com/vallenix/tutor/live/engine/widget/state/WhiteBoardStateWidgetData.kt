/*
 * Carries whiteboard widget state: a raw state code read through getBoardState(), a stroke page id
 * that is -1 by default, and width and height ratios.
 */
package com.vallenix.tutor.live.engine.widget.state

import com.vallenix.tutor.live.engine.widget.WidgetKeys
import com.vallenix.tutor.live.engine.widget.WidgetStateData

@WidgetKeys(keys = [5, 21])
data class WhiteBoardStateWidgetData(
        private val state: Int = State.CLOSE.value,
        val strokePageId: Int = -1,
        val widthRatio: Float = 0f,
        val heightRatio: Float = 0f
) : WidgetStateData() {
    enum class State(val value: Int) {
        CLOSE(0), OPEN(1), COLLAPSE(2)
    }

    /**
     * Any code outside 0 to 2 maps to CLOSE.
     */
    fun getBoardState() = State.values().firstOrNull { it.value == state } ?: State.CLOSE
}
