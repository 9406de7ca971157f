package com.elmedor.pigeon.module.lessonhome.support;

import androidx.fragment.app.Fragment;

import com.elmedor.android.mediator.lessonhome.CalendarService;
import com.elmedor.pigeon.infra.fragment.BaseFragment;
import com.elmedor.pigeon.module.lessonhome.helper.LessonHomeHelper;

import org.jetbrains.annotations.NotNull;

/**
 * The mediator's calendar service: the class's scheduled agendas go into the phone's calendar
 * through LessonHomeHelper, with the page's loading shown meanwhile.
 */
public final class LessonHomeCalendarService implements CalendarService {
    @Override
    public void addCalendarEvent(@NotNull Fragment fragment, int courseId, @NotNull String lessonName) {
        LessonHomeHelper.INSTANCE.launchCalendarSync((BaseFragment) fragment, courseId, true);
    }
}
