/*
 * Registers the network diagnosis page with the router under the path pigeon/network/diagnose and
 * always resolves it to NetworkDiagnoseFragment, whatever the incoming Uri.
 */
package com.elmedor.pigeon.module.network.diagnose.support;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.elmedor.pigeon.infra.router.BaseRouter;
import com.elmedor.pigeon.infra.router.UriHelper2;
import com.elmedor.pigeon.module.network.diagnose.NetworkDiagnoseFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NetworkDiagnoseRoute extends BaseRouter {

    public NetworkDiagnoseRoute() {
        super(false, UriHelper2.buildUris("pigeon/network/diagnose"));
    }

    @Nullable
    @Override
    public Class<? extends Fragment> resolveFragment(@Nullable Uri uri) {
        return NetworkDiagnoseFragment.class;
    }

    @NotNull
    @Override
    public Bundle addCommonParams(@Nullable Uri uri, @Nullable Bundle bundle) {
        // The transparent status bar flag is only added when a bundle is given, and the method
        // returns that same bundle object rather than the result of the base call.
        if (bundle != null) {
            bundle.putBoolean("activity_transparent_status_bar", true);
        }
        super.addCommonParams(uri, bundle);
        return bundle;
    }
}
