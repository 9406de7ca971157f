/*
 * Holds a countdown's end time and a private business-type code, which is read back as a Type
 * enum.
 */
package com.vallenix.tutor.live.engine.widget.state

import com.vallenix.tutor.live.engine.widget.WidgetKeys
import com.vallenix.tutor.live.engine.widget.WidgetStateData

@WidgetKeys(keys = [5, 13])
data class CountdownStateWidgetData(
        private val countdownBizType: Int = 0,
        val endTime: Long = 0
) : WidgetStateData() {
    /**
     * Recomputed on each read; any code other than 1, including the default 0, maps to UNKNOWN.
     */
    val type: Type
        get() = Type.values().firstOrNull {
            it.value == countdownBizType
        } ?: Type.UNKNOWN

    enum class Type(val value: Int) {
        UNKNOWN(0),
        END_QUIZ(1),
    }
}
