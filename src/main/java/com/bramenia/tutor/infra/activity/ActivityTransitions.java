package com.bramenia.tutor.infra.activity;

import com.elmedor.pigeon.R;

/**
 * The activity transitions that the routers start screens with, under the names the code reads.
 */
public final class ActivityTransitions {
    public static final int tutor_activity_push_in = R.anim.tutor_activity_push_in;
    public static final int tutor_activity_push_dismiss = R.anim.tutor_activity_push_dismiss;
    public static final int tutor_activity_modal_in = R.anim.tutor_activity_modal_in;
    public static final int tutor_activity_alpha_out = R.anim.tutor_activity_alpha_out;
}
