/*
 * Route handler for retry URIs that calls the supplied callback with key/value pairs taken from
 * the extraParams query value. It returns true whenever it reaches the callback, and it never
 * navigates.
 */
package com.elmedor.pigeon.infra.serverexception;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;


import com.elmedor.android.mediator.router.Router;
import com.elmedor.pigeon.infra.router.BaseRouter;
import com.elmedor.pigeon.infra.router.UriHelper2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class RetryRouter extends BaseRouter {
    public Function1<Bundle, Unit> callback;

    public RetryRouter(Function1<Bundle, Unit> callback) {
        super(false,UriHelper2.buildUris("pigeon/retry", "pigeon/v2/retry"));
        this.callback = callback;
    }

    @Override
    public boolean handle(Router router, Uri uri, Bundle bundle) {
        final Bundle args = addCommonParams(uri, UriHelper2.parseBundle(uri, isV2Path(uri)));
        String extraParams = (args != null ? args.getString("extraParams") : null);
        if (TextUtils.isEmpty(extraParams)) {
            // With no extraParams the callback still runs, with an empty Bundle.
            callback.invoke(new Bundle());
            return true;
        }
        Bundle extraBundle = new Bundle();
        // extraParams holds keys and values alternating, separated by commas. For "a,1,b,2" the
        // loop puts a=1 and b=2. With "a,1,b" the trailing key has no value and is dropped.
        // String.split discards trailing empty strings, so "a," yields no pair.
        String[] paramsArray = extraParams.split(",");
        for (int i = 0; i * 2 + 1 < paramsArray.length; i++) {
            extraBundle.putString(paramsArray[i * 2], paramsArray[i * 2 + 1]);
        }
        callback.invoke(extraBundle);
        return true;
    }

    @Override
    public Class<? extends Fragment> resolveFragment(Uri uri) {
        return null;
    }

}
