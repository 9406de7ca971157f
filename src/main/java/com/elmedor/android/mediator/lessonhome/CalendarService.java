package com.elmedor.android.mediator.lessonhome;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

/**
 * Writes a class's schedule into the phone's calendar (the calendar permissions are the caller's
 * to ask for); the pay-success page calls it for the class just bought.
 */
public interface CalendarService {
    void addCalendarEvent(@NotNull Fragment fragment, int courseId, @NotNull String lessonName);
}
