/*
 * Holds the read and write calendar permission strings as one array, the form Android's runtime
 * permission request takes.
 */
package com.elmedor.pigeon.module.payment;

import org.jetbrains.annotations.NotNull;

public final class CalendarPermissions {
   @NotNull
   public static final String[] CALENDAR_PERMISSIONS = new String[]{"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"};
}
