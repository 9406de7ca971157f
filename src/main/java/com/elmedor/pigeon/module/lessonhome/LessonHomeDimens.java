package com.elmedor.pigeon.module.lessonhome;

import com.elmedor.pigeon.R;

/**
 * The lesson home page's dimensions, by name.
 */
public final class LessonHomeDimens {
    public static final int tutor_lesson_home_accessory_outer_margin = R.dimen.tutor_lesson_home_accessory_outer_margin;

    private LessonHomeDimens() {
    }
}
