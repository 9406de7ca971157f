/*
 * Implements LoginHelper with every method body empty, so attaching, launching, requesting and
 * updating login state do nothing and leave the activity, fragment and ActivityStarter untouched.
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

public final class EmptyLoginHelper implements LoginHelper {

    /**
     * onAttached is never called, even when it is non-null.
     */
    @Override
    public void attachFragment(@NotNull Fragment fragment, @Nullable Function0<Unit> onAttached) {
    }

    @Override
    public void launchLogin(@NotNull Activity activity) {
    }

    /**
     * The callback is never invoked, so a caller waiting on it for a String result gets no answer.
     */
    @Override
    public void requestLogin(@NotNull FragmentActivity activity,
            @NotNull Function1<? super String, Unit> callback) {
    }

    @Override
    public void updateState(@NotNull ActivityStarter activityStarter, boolean loggedIn) {
    }
}
