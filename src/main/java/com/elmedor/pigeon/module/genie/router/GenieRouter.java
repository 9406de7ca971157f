/*
 * Registers the genie screen with the app router. The constructor hands BaseRouter its uri
 * pattern, addCommonParams adds a flag to the bundle, and resolveFragment names the fragment to
 * show.
 */
package com.elmedor.pigeon.module.genie.router;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.elmedor.pigeon.infra.router.BaseRouter;
import com.elmedor.pigeon.infra.router.UriHelper2;
import com.elmedor.pigeon.module.genie.GenieFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Routes "pigeon/genie" (the home screen's genie tab) to the genie story screen; it needs a signed-in user. */
public final class GenieRouter extends BaseRouter {
    public GenieRouter() {
        super(true, UriHelper2.buildUris("pigeon/genie"));
    }

    @NotNull
    @Override
    public Bundle addCommonParams(@Nullable Uri uri, @NotNull Bundle bundle) {
        super.addCommonParams(uri, bundle);
        // Put after the base params, so this value is set whatever the base added; it asks for a
        // transparent status bar.
        bundle.putBoolean("activity_transparent_status_bar", true);
        return bundle;
    }

    @NotNull
    @Override
    public Class<? extends Fragment> resolveFragment(@Nullable Uri uri) {
        // Every uri maps to the same fragment; uri is not read.
        return GenieFragment.class;
    }
}
