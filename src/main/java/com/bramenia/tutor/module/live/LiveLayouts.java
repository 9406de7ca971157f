/*
 * Re-exposes six live-module layout ids, each equal to the R.layout field of the same name. R is
 * this package's own class, since none is imported. The private constructor leaves only the static
 * fields for use.
 */
package com.bramenia.tutor.module.live;

/** The live module's layout resources, by name. */
public final class LiveLayouts {
    public static final int tutor_episode_comment = R.layout.tutor_episode_comment;
    public static final int tutor_episode_comment_star_item = R.layout.tutor_episode_comment_star_item;
    public static final int tutor_episode_comment_tag = R.layout.tutor_episode_comment_tag;
    public static final int tutor_dialog_ptm_feedback = R.layout.tutor_dialog_ptm_feedback;
    public static final int tutor_ptm_feedback_question = R.layout.tutor_ptm_feedback_question;
    public static final int tutor_ptm_feedback_question_option = R.layout.tutor_ptm_feedback_question_option;

    private LiveLayouts() {
    }
}
