/*
 * UserCenterService that does nothing: init and the login hook are empty, and hasRedPoint is false
 * for every page.
 */
package com.elmedor.android.mediator.infra.user;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public final class UserCenterDefault implements UserCenterService {
    @Override
    public void init() {
        // no-op
    }

    @Override
    public void onLogin(@NotNull Context context) {
        // no-op
    }

    @Override
    public boolean hasRedPoint(@NotNull String page) {
        return false;
    }
}
