/*
 * Holds a ballot's end time, id and a private type code, and turns that code into the answer
 * labels for that ballot type.
 */
package com.vallenix.tutor.live.engine.widget.state

import com.vallenix.tutor.live.engine.widget.WidgetKeys
import com.vallenix.tutor.live.engine.widget.WidgetStateData

@WidgetKeys(keys = [5, 22])
data class ChatBallotStateWidgetData(
        val endTime: Long = 0,
        private val type: Int = 0,
        val ballotId: Int = 0
) : WidgetStateData() {
    enum class Type(val value: Int, val choices: List<String>) {
        UNKNOWN(-1, listOf()),
        ONE_TWO(100, listOf("1", "2")),
        YES_NO(101, listOf("YES", "NO")),
        A_B(102, listOf("A", "B")),
        YES(103, listOf("YES")),
        OK(104, listOf("OK")),
    }

    /**
     * Any code without a matching entry, including the default 0, falls back to UNKNOWN and yields
     * an empty list.
     */
    fun getChoices(): List<String> = (Type.values().firstOrNull {
        it.value == type
    } ?: Type.UNKNOWN).choices
}
