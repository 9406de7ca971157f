package com.elmedor.pigeon.module.lessonoverview.overview.model

/** A lesson's status as the lesson detail sends it; a lesson not yet on sale is NEW. */
enum class LessonStatus(val value: String) {
    NEW("new"),
    UNKNOWN("");

    companion object {
        @JvmStatic
        fun fromValue(value: String?): LessonStatus =
            values().firstOrNull { it != UNKNOWN && it.value.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
