package com.elmedor.pigeon.module.live.outroom.ui

/** Why the comment dialog shows, logged with its events: after the teacher fault feedback, or on its own. */
enum class EpisodeCommentDialogStatus(val value: String) {
    COMMON("common"),
    AFTER_FAULT_FEEDBACK("afterFaultFeedback")
}
