/*
 * Shares session state through mutable static fields: callback, which LogoutAction calls with its
 * notifyServer and reason, and loggedIn, which LogoutAction sets to false.
 */
package com.elmedor.pigeon.module.app.wrapper.delegate;

import android.os.Bundle;

import com.elmedor.android.common.helper.ActivityStarter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SessionHolder {
    public interface SessionCallback {
        boolean onLoginResult(ActivityStarter starter, Bundle data);

        /** 登出时由 LogoutAction 调用 */
        boolean onLogout(boolean notifyServer, String reason);

        void runAfterLogout(Function0<Unit> block);
    }

    /**
     * Null until assigned; LogoutAction calls it without a null check.
     */
    public static SessionCallback callback = null;
    /** 登出时置为 false */
    public static boolean loggedIn = false;
}
