package com.elmedor.pigeon.module.lesson.feedback;

/**
 * Colours of the comment views, read from R (the app's own table of them is not in the tree).
 */
public final class FeedbackColors {
    public static final int tutor_color_app_green = R.color.tutor_color_app_green;
    public static final int tutor_comment_item_tag_text = R.color.tutor_comment_item_tag_text;
    public static final int tutor_comment_unlike_icon = R.color.tutor_comment_unlike_icon;

    private FeedbackColors() {
    }
}
