/*
 * Declares the login operations a caller can use without knowing the implementation: requesting
 * login with a callback that takes a String, launching login from an Activity, passing a logged-in
 * flag along with an ActivityStarter, and attaching to a Fragment with an optional callback.
 */
package com.elmedor.android.mediator.login;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elmedor.android.common.helper.ActivityStarter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LoginHelper {

    void requestLogin(@NotNull FragmentActivity activity,
            @NotNull Function1<? super String, Unit> callback);

    void launchLogin(@NotNull Activity activity);

    void updateState(@NotNull ActivityStarter activityStarter, boolean loggedIn);

    /**
     * onAttached is nullable, so an implementation has to cope with a missing callback.
     */
    void attachFragment(@NotNull Fragment fragment, @Nullable Function0<Unit> onAttached);

    public static final class DefaultImpls {
        // Default-argument bridge; the callback is always passed as null.
        public static void attachFragment$default(LoginHelper loginHelper, Fragment fragment, Function0 onAttached, int mask, Object marker) {
            loginHelper.attachFragment(fragment, null);
        }
    }
}
