/*
 * Holds the read and write calendar permission names and a static slot for a calendar request
 * still waiting on an answer.
 */
package com.elmedor.pigeon.module.webview.fragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CalendarPermissions {

    @NotNull
    public static final String[] calendarPermissions = {"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"};

    @Nullable
    public static permissions.dispatcher.GrantableRequest pendingRequest;

}
