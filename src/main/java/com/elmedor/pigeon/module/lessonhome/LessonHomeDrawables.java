/*
 * Exposes the lesson home page's drawable resource ids as named constants, each copied from the
 * app's R.drawable, in a class that cannot be instantiated.
 */
package com.elmedor.pigeon.module.lessonhome;

import com.elmedor.pigeon.R;

/**
 * The lesson home page's drawables, by name.
 */
public final class LessonHomeDrawables {
    /**
     * Each constant is a static final copy of its R.drawable value and reads the same id.
     */
    public static final int tutor_icon_course_information = R.drawable.tutor_icon_course_information;
    public static final int tutor_icon_study_progress = R.drawable.tutor_icon_study_progress;
    public static final int tutor_icon_lesson_report = R.drawable.tutor_icon_lesson_report;
    public static final int tutor_icon_weekly_report = R.drawable.tutor_icon_weekly_report;
    public static final int tutor_icon_class_space = R.drawable.tutor_icon_class_space;
    public static final int tutor_lesson_home_accessories_new_bg = R.drawable.tutor_lesson_home_accessories_new_bg;
    public static final int tutor_lesson_home_accessories_msg_count_bg = R.drawable.tutor_lesson_home_accessories_msg_count_bg;

    /**
     * Private, so nothing creates an instance.
     */
    private LessonHomeDrawables() {
    }
}
