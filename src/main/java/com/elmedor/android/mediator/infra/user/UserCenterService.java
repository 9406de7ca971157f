package com.elmedor.android.mediator.infra.user;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

/**
 * The user-center module's part of the home screen: its start, its login hook and the red point
 * it asks for on the me tab.
 */
public interface UserCenterService {
    void init();

    void onLogin(@NotNull Context context);

    boolean hasRedPoint(@NotNull String page);
}
