/*
 * Matches incoming URIs against a fixed list of scheme/host/path patterns and, on a match, turns
 * the URI's query into a Bundle, adds shared parameters, merges the caller's arguments and asks
 * the supplied Router to navigate. Subclasses supply resolveFragment, which addCommonParams calls
 * to put the destination class into the bundle. Subclasses may also override handle to do
 * something other than navigate. When login is required and the user service reports no session,
 * navigation is diverted to router.navigate with no arguments instead.
 */
package com.elmedor.pigeon.infra.router;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.elmedor.android.mediator.Mediator;
import com.elmedor.android.mediator.router.MediatorRouteHelper;
import com.elmedor.android.mediator.router.RouteHandler;
import com.elmedor.android.mediator.router.Router;

import java.util.LinkedList;
import java.util.List;

public abstract class BaseRouter implements RouteHandler {
    public List<Uri> uris = new LinkedList<>();
    public boolean requiresLogin;

    public BaseRouter(boolean requiresLogin, Uri... uris) {
        this.requiresLogin = requiresLogin;
        for (Uri uri : uris) {
            this.uris.add(uri);
        }
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean canHandle(Uri uri) {
        // The query string is ignored; only scheme, host and path must equal one registered URI,
        // and TextUtils.equals treats two nulls as equal. A null uri never matches.
        for (Uri target : uris) {
            if (uri != null && TextUtils.equals(target.getScheme(), uri.getScheme()) &&
                    TextUtils.equals(target.getHost(), uri.getHost()) &&
                    TextUtils.equals(target.getPath(), uri.getPath())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean handle(Router router, Uri uri, Bundle args) {
        Bundle bundle = UriHelper2.parseBundle(uri, isV2Path(uri));
        addCommonParams(uri, bundle);
        // -1 is kept when args is null or lacks the request-code key.
        int requestCode = -1;
        if (args != null) {
            requestCode = args.getInt("com.elmedor.android.common.router.REQUEST_CODE", -1);
            // 禁止覆盖 route
            for (String s : bundle.keySet()) {
                if (args.containsKey(s)) {
                    args.remove(s);
                }
            }
            bundle.putAll(args);
        }

        // The login check runs after the bundle is built but before navigateForResult, so a
        // logged-out user never reaches the target.
        if (requiresLogin) {
            if (!Mediator.userService().isLoggedIn()) {
                router.navigate(uri, null);
                return false;
            }
        }

        return router.navigateForResult(bundle, requestCode);
    }

    public Bundle addCommonParams(Uri uri, Bundle bundle) {
        if (bundle.containsKey("keyfrom")) {
            bundle.putString("keyfrom", bundle.getString("keyfrom"));
        }
        bundle.putSerializable("com.vallenix.tutor.constant.target", resolveFragment(uri));
        String launchFrom = uri != null ? uri.getQueryParameter("launchFrom") : null;
        MediatorRouteHelper.putLaunchFrom(bundle, launchFrom);
        return bundle;
    }

    public boolean isV2Path(Uri uri) {
        // A URI with no path is treated as non-v2.
        if (uri.getPath() == null) {
            return false;
        }
        return uri.getPath().startsWith("/v2");
    }
}
