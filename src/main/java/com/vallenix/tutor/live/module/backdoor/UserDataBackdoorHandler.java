/*
 * Turns each event into user data by calling createUserData. A non-null result goes to the
 * listener's onLocalUserData. If either the result or the listener is null, nothing happens. The
 * event text is not read.
 */
package com.vallenix.tutor.live.module.backdoor;

import com.vallenix.tutor.live.engine.userdata.IUserData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class UserDataBackdoorHandler extends BackdoorHandler {
    @Nullable
    public abstract IUserData createUserData();

    @Override
    public void onEvent(@NotNull String text) {
        IUserData userData = createUserData();
        if (userData != null) {
            BackdoorCallback listener = this.listener;
            if (listener != null) {
                listener.onLocalUserData(userData);
            }
        }
    }
}
