/*
 * Holds a poll widget's raw status code and maps it to State.
 */
package com.vallenix.tutor.live.engine.widget.state

import com.vallenix.tutor.live.engine.widget.WidgetKeys
import com.vallenix.tutor.live.engine.widget.WidgetStateData

@WidgetKeys(keys = [5, 19])
data class PtmPollStateWidgetData(
    val status: Int
) : WidgetStateData() {

    enum class State(val value: Int) {
        UNKNOWN(0),
        CLOSE(1),
        OPEN(2);
    }

    /**
     * Codes other than 1 and 2, including 0, all read as UNKNOWN.
     */
    fun state() = State.values().find { it.value == status } ?: State.UNKNOWN
}
