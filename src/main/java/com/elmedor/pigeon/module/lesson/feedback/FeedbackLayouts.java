package com.elmedor.pigeon.module.lesson.feedback;

/**
 * Layouts of the comment and feedback views. The app's own table of their numbers is not in the
 * tree, so these read R.
 */
public final class FeedbackLayouts {
    public static final int tutor_comment_star_item = R.layout.tutor_comment_star_item;
    public static final int tutor_fragment_comments_list = R.layout.tutor_fragment_comments_list;
    public static final int tutor_lesson_comment_item = R.layout.tutor_lesson_comment_item;
    public static final int tutor_view_comment_like = R.layout.tutor_view_comment_like;
    public static final int tutor_teacher_fault_feedback_dialog_content = R.layout.tutor_teacher_fault_feedback_dialog_content;
    public static final int tutor_teacher_fault_feedback_question = R.layout.tutor_teacher_fault_feedback_question;
    public static final int tutor_view_comment_list_header = R.layout.tutor_view_comment_list_header;

    private FeedbackLayouts() {
    }
}
