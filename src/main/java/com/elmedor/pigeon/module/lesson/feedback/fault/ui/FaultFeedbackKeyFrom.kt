package com.elmedor.pigeon.module.lesson.feedback.fault.ui

/**
 * Where a teacher fault feedback was asked from; [value] is the keyfrom of its events.
 */
enum class FaultFeedbackKeyFrom(val value: String) {
    KEY_FROM_HOMEWORK("homework"),
    KEY_FROM_OUT_ROOM("outRoom"),
}
