/*
 * Registers a route for the URIs built from the path "pigeon/genie/dreamBooth" and opens
 * AiCareerFragment for any of them, adding a transparent status bar flag to the fragment's
 * arguments.
 */
package com.elmedor.pigeon.module.ai.career.router;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.elmedor.pigeon.infra.router.BaseRouter;
import com.elmedor.pigeon.infra.router.UriHelper2;
import com.elmedor.pigeon.module.ai.career.AiCareerFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AiCareerRouter extends BaseRouter {
    public AiCareerRouter() {
        // Pass a copy of the built uri array
        super(true, UriHelper2.buildUris("pigeon/genie/dreamBooth").clone());
    }

    @NotNull
    @Override
    public Bundle addCommonParams(@Nullable Uri uri, @NotNull Bundle bundle) {
        // Runs before the put below, so the flag set here wins over any value the base class
        // stores under the same key.
        super.addCommonParams(uri, bundle);
        bundle.putBoolean("activity_transparent_status_bar", true);
        return bundle;
    }

    @NotNull
    @Override
    public Class<? extends Fragment> resolveFragment(@Nullable Uri uri) {
        return AiCareerFragment.class;
    }
}
