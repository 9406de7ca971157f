/*
 * Lists the three answers to a PTM feedback question. Each pairs a selector drawable for its face
 * image with a string resource for its label, and the label is read from resources only when asked
 * for.
 */
package com.elmedor.pigeon.module.live.outroom.data

import com.bramenia.tutor.module.live.LiveDrawableIds
import com.bramenia.tutor.module.live.LiveStringResources
import com.elmedor.android.common.util.ResourceUtils

/** The answers offered under each PTM feedback question; the chosen one is sent by its name. */
enum class PtmFeedbackOption(val imageResId: Int, private val contentResId: Int) {
    VERY_SATISFIED(
        LiveDrawableIds.tutor_ptm_feedback_option_very_satisfied_selector,
        LiveStringResources.tutor_ptm_book_feedback_question_option_very_satisfied,
    ),
    SATISFIED(
        LiveDrawableIds.tutor_ptm_feedback_option_satisfied_selector,
        LiveStringResources.tutor_ptm_book_feedback_question_option_satisfied,
    ),
    DISSATISFIED(
        LiveDrawableIds.tutor_ptm_feedback_option_dissatisfied_selector,
        LiveStringResources.tutor_ptm_book_feedback_question_option_dissatisfied,
    );

    /**
     * Looked up through ResourceUtils on every read, so no text is kept in the enum constant.
     */
    val content: String
        get() = ResourceUtils.getString(contentResId)
}
