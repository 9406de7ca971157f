/*
 * Holds the read and write calendar permission names the open sessions screen requests, and a
 * static slot for a grantable request.
 */
package com.elmedor.pigeon.module.lessonoverview.opensessions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import permissions.dispatcher.GrantableRequest;

public final class OpenSessionsPermissions {
  @NotNull
  public static final String[] PERMISSIONS = new String[]{"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"};
  @Nullable
  public static GrantableRequest pendingRequest;
}
