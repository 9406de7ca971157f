/*
 * Callback for live zone calendar activity: a date selection with an index, an event and an
 * optional string, plus page changes and page selections by index. Layer changes are inherited.
 */
package com.elmedor.pigeon.module.home.ui.livezone;

import com.elmedor.pigeon.infra.calendar.CalendarEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LiveZoneCalendarDelegate extends HomeLiveZoneLayerDelegate {
    void onDateSelected (int i, @NotNull CalendarEvent calendarEvent, @Nullable String s);

    void onPageChanged (int i);

    void onPageSelected (int i);
}
