package com.bramenia.tutor.module.lessonoverview;

/** The lesson pages' color resources, by name. */
public final class LessonOverviewColors {
    public static final int tutor_color_std_transparent = R.color.tutor_color_std_transparent;
    public static final int tutor_color_std_white = R.color.tutor_color_std_white;

    private LessonOverviewColors() {
    }
}
