/*
 * Turns homework status strings such as "exist_graded" into constants, with UNKNOWN for null or
 * unrecognized values.
 */
package com.elmedor.pigeon.model.common.episode.homework

/**
 * 作业状态 homeworkStatus
 */
enum class HomeworkStatus(val statusName: String) {
    UNKNOWN("unknown"),
    NO_HOMEWORK_NOW("not_exist_now"),
    HOMEWORK_NOT_FINISHED("exist_not_finished"),
    HOMEWORK_FINISHED("exist_finished"),
    HOMEWORK_GRADED("exist_graded"),
    HOMEWORK_GRADE_EXPIRED("grade_expired"),
    HOMEWORK_EXPIRED("expired");

    companion object {
        @JvmStatic
        fun fromString(statusName: String?): HomeworkStatus {
            // Matches statusName exactly, so the snake_case value is expected rather than the
            // constant name; "HOMEWORK_GRADED" gives UNKNOWN.
            return values().firstOrNull { it.statusName == statusName } ?: UNKNOWN
        }
    }
}
