/*
 * Carries study-report widget state as a raw integer status, which state() maps to NOT_SENT or
 * SENT.
 */
package com.vallenix.tutor.live.engine.widget.state

import com.vallenix.tutor.live.engine.widget.WidgetKeys
import com.vallenix.tutor.live.engine.widget.WidgetStateData

@WidgetKeys(keys = [5, 15])
data class StudyReportStateWidgetData(private val status: Int = State.NOT_SENT.value) : WidgetStateData() {
    enum class State(val value: Int) {
        NOT_SENT(0), SENT(1)
    }

    fun state(): State {
        // Unknown codes, such as 7, fall back to NOT_SENT.
        return State.values().firstOrNull { it.value == status } ?: State.NOT_SENT
    }
}
