/*
 * Holds course settings as raw ints plus a flag, with enums that turn those ints into report
 * labels and options.
 */
package com.vallenix.tutor.live.engine.widget.config

import com.elmedor.pigeon.common.model.BaseData

data class CourseConfig(
    val courseType: Int,
    val quizHonorType: Int,
    val showGrabSeat: Boolean
) : BaseData() {

    enum class CourseType(val value: Int) {
        UNKNOWN(0),

        OS(1),
        LT(2),
        BC(3);

        fun reportValue() = when (this) {
            OS -> "os"
            LT -> "lt"
            BC -> "bc"
            UNKNOWN -> ""
        }

        companion object

    }

    fun reportCourseType(): String {
        // An unmatched courseType, such as 9, falls back to the UNKNOWN label.
        return CourseType.values().find { it.value == courseType }?.reportValue()
            ?: CourseType.UNKNOWN.reportValue()
    }

    enum class QuizHonorType(val value: Int) {
        DEFAULT(0),
        V2(1);

        val useV2
            get() = this == V2

        companion object {
            fun fromValue(integer: Int?): QuizHonorType {
                // A null or unmatched value, such as 5, yields DEFAULT, so useV2 is true only for
                // 1.
                return values().find { integer != null && it.value == integer } ?: DEFAULT
            }
        }
    }

}
