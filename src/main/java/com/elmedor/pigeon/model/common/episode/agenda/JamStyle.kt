/*
 * Maps a jam style string, ignoring case, to EXAM or TEST.
 */
package com.elmedor.pigeon.model.common.episode.agenda

enum class JamStyle(val value: String) {
    EXAM("Exam"),
    TEST("Test");

    /**
     * value 忽略大小写匹配，匹配不到时为 EXAM
     */
    companion object {
        @JvmStatic
        fun fromString(value: String?): JamStyle {
            // For example, "tEsT" gives TEST, while null or "quiz" gives EXAM.
            return values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: EXAM
        }
    }
}
