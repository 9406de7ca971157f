package com.vallenix.tutor.live.engine.interfaces

import com.vallenix.tutor.live.common.interfaces.UnProguard

/**
 * One stage of a class (before class, lesson, after class) with its time span.
 */
interface IStage : UnProguard {
    val startTime: Long
    val endTime: Long
    val type: StageType

    /** value is the number of the stage type on the wire (StageProto.StageType). */
    enum class StageType(val value: Int) {
        UNKNOWN(0),
        PRE_CLASS(1),
        LESSON(2),
        POST_CLASS(3);

        companion object
    }
}
