/*
 * Feedback kinds keyed by the string matched in EpisodeFeedbackConfig.
 */
package com.elmedor.pigeon.module.live.outroom.data

enum class EpisodeFeedbackType(val desc: String) {
    NONE("none"),
    COMMENT("comment"),
    PTM("ptm");

    companion object
}
