/*
 * Holds the Android runtime permission names for reading and writing the calendar.
 */
package com.elmedor.pigeon.module.mycourse.ptmbook;

import org.jetbrains.annotations.NotNull;

public final class CalendarPermissions {

    @NotNull
    public static final String[] CALENDAR_PERMISSIONS = {"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"};
}
