package com.bramenia.tutor.module.lesson.base;

/** Layout resource ids of the lesson base module. */
public final class LessonLayoutRes {
    public static final int tutor_lesson_list_item_view = com.elmedor.pigeon.R.layout.tutor_lesson_list_item_view;
    public static final int tutor_view_teacher_item = com.elmedor.pigeon.R.layout.tutor_view_teacher_item;

    private LessonLayoutRes() {
    }
}
