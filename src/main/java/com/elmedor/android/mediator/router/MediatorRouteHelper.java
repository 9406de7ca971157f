package com.elmedor.android.mediator.router;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Route options shared by the routers: where a route was launched from travels as the
 * "launchFrom" query parameter of the uri and the "launchFrom" argument of the target.
 */
public final class MediatorRouteHelper {
    public static final String KEY_LAUNCH_FROM = "launchFrom";

    private MediatorRouteHelper() {
    }

    public static void putLaunchFrom(@NotNull Bundle bundle, @Nullable String launchFrom) {
        if (!TextUtils.isEmpty(launchFrom)) {
            bundle.putString(KEY_LAUNCH_FROM, launchFrom);
        }
    }

    /** The uri with launchFrom set to source, unless it names one already. */
    @NotNull
    public static Uri appendSource(@NotNull Uri uri, @NotNull String source) {
        if (uri.isOpaque() || !TextUtils.isEmpty(uri.getQueryParameter(KEY_LAUNCH_FROM))) {
            return uri;
        }
        return uri.buildUpon().appendQueryParameter(KEY_LAUNCH_FROM, source).build();
    }
}
