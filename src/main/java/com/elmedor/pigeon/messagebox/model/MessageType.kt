package com.elmedor.pigeon.messagebox.model

/**
 * No entry has a null value, so fromString(null) always yields UNKNOWN.
 */
enum class MessageType(val value: String?) {
    UNKNOWN("unknown"),
    HOMEWORK("homework"),
    SESSION_REPORT("sessionReport"),
    STUDY_REPORT("studyReport"),
    ORDER("order"),
    CHECK_IN_COIN("checkInCoin");

    companion object {
        // Falls back to UNKNOWN when no entry has the given value.
        @JvmStatic
        fun fromString(value: String?): MessageType = entries.find { value == it.value } ?: UNKNOWN
    }
}
