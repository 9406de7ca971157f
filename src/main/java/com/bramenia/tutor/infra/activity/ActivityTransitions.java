package com.bramenia.tutor.infra.activity;

/**
 * Activity transitions that the router applies when it opens a page (push) or a modal page.
 */
public final class ActivityTransitions {
    public static final int tutor_activity_push_in = R.anim.tutor_activity_push_in;
    public static final int tutor_activity_push_dismiss = R.anim.tutor_activity_push_dismiss;
    public static final int tutor_activity_modal_in = R.anim.tutor_activity_modal_in;
    public static final int tutor_activity_alpha_out = R.anim.tutor_activity_alpha_out;

    private ActivityTransitions() {
    }
}
