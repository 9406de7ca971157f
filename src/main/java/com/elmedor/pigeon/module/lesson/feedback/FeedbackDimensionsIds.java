package com.elmedor.pigeon.module.lesson.feedback;

/**
 * Dimensions of the comment views, read from R (the app's own table of them is not in the tree).
 */
public final class FeedbackDimensionsIds {
    public static final int tutor_common_horizontal_margin_new = R.dimen.tutor_common_horizontal_margin_new;

    private FeedbackDimensionsIds() {
    }
}
