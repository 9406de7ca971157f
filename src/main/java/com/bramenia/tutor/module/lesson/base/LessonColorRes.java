package com.bramenia.tutor.module.lesson.base;

/** Colour resource ids of the lesson base module. */
public final class LessonColorRes {
    public static final int tutor_free_lesson_label_color = com.elmedor.pigeon.R.color.tutor_free_lesson_label_color;
    public static final int tutor_color_std_C007 = com.elmedor.pigeon.R.color.tutor_color_std_C007;

    private LessonColorRes() {
    }
}
