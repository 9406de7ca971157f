/*
 * Route handler that forwards to another in-app route. It reads a nativeUrl query value, resolves
 * it through UriRouterRegistry, points the Router at that route's fragment class and lets the
 * resolved handler handle it. An empty or missing nativeUrl makes it return false.
 */
package com.elmedor.pigeon.infra.serverexception;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;


import com.elmedor.android.mediator.router.Router;
import com.elmedor.pigeon.infra.router.BaseRouter;
import com.elmedor.pigeon.infra.router.UriHelper2;
import com.elmedor.pigeon.infra.router.UriRouterRegistry;

public class OpenPageRouter extends BaseRouter {
    public OpenPageRouter() {
        super(false, UriHelper2.buildUris("pigeon/open", "pigeon/v2/open"));
    }

    @Override
    public boolean handle(Router router, Uri uri, Bundle bundle) {
        Bundle args = UriHelper2.parseBundle(uri, isV2Path(uri));
        String nativeUrl = (args != null ? args.getString("nativeUrl") : null);
        if (TextUtils.isEmpty(nativeUrl)) {
            return false;
        }
        if (router != null) {
            // The Router was built for this handler, whose resolveFragment returns null, so its
            // destination is replaced with the target's class before delegating.
            router.setFragmentClass(UriRouterRegistry
                    .findRouter(Uri.parse(nativeUrl)).resolveFragment(Uri.parse(nativeUrl)));
        }

        Uri nativeUri = Uri.parse(nativeUrl);
        // The handler for nativeUrl receives the original bundle; an unmatched nativeUrl lands on
        // InvalidUriRouter and returns false.
        return UriRouterRegistry.findRouter(nativeUri).handle(router, nativeUri, bundle);
    }

    @Override
    public Class<? extends Fragment> resolveFragment(Uri uri) {
        return null;
    }
}
