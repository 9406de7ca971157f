/*
 * Fallback handler used when no other route matches: it accepts any URI, reports it to an optional
 * global URI handler, shows a toast in debug builds and always returns false. It resolves no
 * fragment and adds no common parameters, so a Router built for it has a null destination.
 */
package com.elmedor.pigeon.infra.router;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.elmedor.android.common.configuration.Config;
import com.elmedor.android.common.util.ToastUtils;
import com.elmedor.android.mediator.router.Router;

import kotlin.jvm.functions.Function1;

public class InvalidUriRouter extends BaseRouter {
    public InvalidUriRouter(Uri... uris) {
        super(false, uris);
    }

    @Override
    public boolean handle(Router router, Uri uri, Bundle bundle) {
        // The handler comes from UriHelper2 and may be unset; when present it receives the
        // unmatched uri, which may be null.
        Function1 uriHandler = UriHelper2.INSTANCE.getUriHandler();
        if (uriHandler != null) {
            uriHandler.invoke(uri);
        }
        // route error
        if (Config.isDebug()) {
            ToastUtils.show("[TEST ONLY, CALM DOWN] Invalid uri : " + uri);
        }
        return false;
    }

    @Override
    public Bundle addCommonParams(Uri uri, Bundle bundle) {
        return bundle;
    }

    @Override
    public Class<? extends Fragment> resolveFragment(Uri uri) {
        return null;
    }

    @Override
    public boolean canHandle(Uri uri) {
        // Because it accepts everything, placing it ahead of other handlers in an ordered search
        // would shadow all of them.
        return true;
    }
}
