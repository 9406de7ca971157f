/*
 * Declares a route handler: an enabled check, a test of whether it can take a Uri, the Fragment
 * class a Uri maps to, and handling a Uri with a Router and Bundle.
 */
package com.elmedor.android.mediator.router;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RouteHandler {

    boolean isEnabled();

    boolean canHandle(@NotNull Uri uri);

    @Nullable
    Class<? extends Fragment> resolveFragment(@Nullable Uri uri);

    /**
     * handle receives a Router, tying the two interfaces together; all three arguments may be
     * null.
     */
    boolean handle(@Nullable Router router, @Nullable Uri uri, @Nullable Bundle bundle);
}
