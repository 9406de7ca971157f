package com.elmedor.android.mediator.infra.calendar;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

/** Puts a bought lesson's classes into the device calendar. */
public interface CalendarService {
    /** from hosts the work (its loading state and lifetime); the caller holds the calendar permission. */
    void addCalendarEvent(@NotNull Fragment from, int lessonId, @NotNull String lessonName);
}
