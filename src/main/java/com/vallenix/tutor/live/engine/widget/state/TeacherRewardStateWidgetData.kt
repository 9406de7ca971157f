/*
 * Carries teacher-reward widget state as raw integer type and state codes, plus an id and timing
 * fields. type() and state() map these codes to enums and fall back to RANDOM and CLOSED.
 */
package com.vallenix.tutor.live.engine.widget.state

import com.vallenix.tutor.live.engine.widget.WidgetKeys
import com.vallenix.tutor.live.engine.widget.WidgetStateData

@WidgetKeys(keys = [5, 3])
data class TeacherRewardStateWidgetData(private val type: Int = Type.RANDOM.value,
                                        private val state: Int = State.CLOSED.value,
                                        val teacherRewardId: Long = 0,
                                        val startTime: Long = 0,
                                        val duration: Long = 0) : WidgetStateData() {

    enum class State(val value: Int) {
        OPEN(100), CLOSED(200)
    }

    enum class Type(val value: Int) {
        RANDOM(1), AVG(2), LESSON_FINISH(3), COIN_RAIN(4)
    }

    fun state(): State {
        // A code such as 150 matches neither 100 nor 200, so it reads as CLOSED.
        return State.values().firstOrNull { it.value == state } ?: State.CLOSED
    }

    fun type(): Type {
        return Type.values().firstOrNull { it.value == type } ?: Type.RANDOM
    }
}
