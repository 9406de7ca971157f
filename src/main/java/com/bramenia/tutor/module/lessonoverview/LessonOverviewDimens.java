package com.bramenia.tutor.module.lessonoverview;

/** The lesson pages' dimension resources, by name. */
public final class LessonOverviewDimens {
    public static final int tutor_navbar_height = R.dimen.tutor_navbar_height;
    public static final int tutor_scroll_indicator_height = R.dimen.tutor_scroll_indicator_height;

    private LessonOverviewDimens() {
    }
}
