package com.bramenia.tutor.module.lesson.base;

import com.elmedor.pigeon.R;

/** Layouts of the agenda cards, read from R (the app's own table of them is not in the tree). */
public final class LessonBaseLayoutRes {
    public static final int tutor_view_episode_agenda = R.layout.tutor_view_episode_agenda;
    public static final int tutor_view_exam_agenda = R.layout.tutor_view_exam_agenda;
    public static final int tutor_view_weekly_homework_agenda = R.layout.tutor_view_weekly_homework_agenda;

    private LessonBaseLayoutRes() {
    }
}
