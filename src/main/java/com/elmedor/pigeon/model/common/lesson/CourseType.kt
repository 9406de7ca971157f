/*
 * Maps course type strings to enum constants that carry a localized display name and a filter
 * option id, with UNKNOWN as the fallback. Display names are read from resources once, when the
 * enum class is first initialized, and do not change afterwards.
 */
package com.elmedor.pigeon.model.common.lesson

import com.bramenia.tutor.model.common.TutorCommonStringResources
import com.elmedor.android.common.util.ResourceUtils

enum class CourseType(
        val type: String,
        val displayName: String,
        val filterOptionId: Int
) {

    /** 未知 */
    UNKNOWN("", "", 0),
    /** 公开课 */
    OPEN_LIVE("openLive",
            ResourceUtils.getString(TutorCommonStringResources.tutor_open_live_course_name),
            4002),
    /** 衔接课 */
    BRIDGE("bridge",
            ResourceUtils.getString(TutorCommonStringResources.tutor_bridge_course_name),
            4003),
    /** 长期课 */
    LONG_TERM("longTerm",
            ResourceUtils.getString(TutorCommonStringResources.tutor_long_term_course_name),
            4004),
    /** 培养班 */
    MENTOR("mentor",
            ResourceUtils.getString(TutorCommonStringResources.tutor_mentor_course_name),
            4005);

    val desc: String
        get() = when (this) {
            // Only LONG_TERM has its own description string; every other constant, UNKNOWN
            // included, reuses displayName.
            LONG_TERM -> ResourceUtils.getString(TutorCommonStringResources.tutor_long_term_course_desc)

            else -> displayName
        }

    /**
     * fromString compares case-sensitively against type, so null or any unmatched string yields
     * UNKNOWN.
     */
    companion object {

        /** 课程类型和埋点对应关系 */
        @Deprecated("should used string value")
        @JvmStatic
        fun frogValue(type: CourseType) = when (type) {
            // These numbers follow declaration order, so each equals the constant's ordinal; the
            // when is exhaustive, so a new constant needs a branch here.
            UNKNOWN -> 0
            OPEN_LIVE -> 1
            BRIDGE -> 2
            LONG_TERM -> 3
            MENTOR -> 4
        }

        /**
         * 根据课程类型得到枚举实例
         * @param type 课程类型
         */
        @JvmStatic
        fun fromString(type: String?) =
                values().find { it.type == type } ?: UNKNOWN
    }
}
