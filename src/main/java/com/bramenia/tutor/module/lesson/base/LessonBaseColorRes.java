package com.bramenia.tutor.module.lesson.base;

import com.elmedor.pigeon.R;

/** Colours of the agenda cards, read from R (the app's own table of them is not in the tree). */
public final class LessonBaseColorRes {
    public static final int tutor_agenda_time_highlight_color = R.color.tutor_agenda_time_highlight_color;
    public static final int tutor_color_std_C001 = R.color.tutor_color_std_C001;
    public static final int tutor_color_std_white = R.color.tutor_color_std_white;
    public static final int tutor_color_app_green = R.color.tutor_color_app_green;

    private LessonBaseColorRes() {
    }
}
