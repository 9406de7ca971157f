/*
 * Routes the pigeon/user/login URI to the login flow by merging the URI's parameters, the common
 * parameters and the caller's bundle, then navigating with the result.
 */
package com.elmedor.pigeon.router;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.elmedor.android.mediator.router.Router;
import com.elmedor.pigeon.infra.router.BaseRouter;
import com.elmedor.pigeon.infra.router.UriHelper2;

public class LoginRouter extends BaseRouter {
    public LoginRouter() {
        super(false, UriHelper2.buildUris("pigeon/user/login"));
    }

    @Override
    public Class<? extends Fragment> resolveFragment(Uri uri) {
        return null;
    }

    @Override
    public boolean handle(Router router, Uri uri, Bundle originBundle) {
        Bundle bundle = UriHelper2.parseBundle(uri, isV2Path(uri));

        addCommonParams(uri, bundle);

        // Keys parsed from the URI win: matching keys are first removed from originBundle, so
        // putAll adds only the caller's other keys. For example, from=a in the URI and from=b from
        // the caller leaves from=a, and the caller's own bundle loses from.
        if (originBundle != null) {
            for (String key : bundle.keySet()) {
                if (originBundle.containsKey(key)) {
                    originBundle.remove(key);
                }
            }
            bundle.putAll(originBundle);
        }

        // the login itself: nothing to go on to after it succeeds
        return router.navigate(null, bundle);
    }
}
