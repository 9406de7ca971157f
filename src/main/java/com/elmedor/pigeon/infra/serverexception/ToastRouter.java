/*
 * Route handler that shows the URI's message query value as a toast, with both the plain and the
 * v2 toast paths registered.
 */
package com.elmedor.pigeon.infra.serverexception;

import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;


import com.elmedor.android.common.util.ToastUtils;
import com.elmedor.android.mediator.router.Router;
import com.elmedor.pigeon.infra.router.BaseRouter;
import com.elmedor.pigeon.infra.router.UriHelper2;

public class ToastRouter extends BaseRouter {

    public ToastRouter() {
        super(false, UriHelper2.buildUris("pigeon/toast", "pigeon/v2/toast"));
    }

    @Override
    public boolean handle(Router router, Uri uri, Bundle bundle) {
        Bundle args = UriHelper2.parseBundle(uri, isV2Path(uri));
        String msg = (args != null ? args.getString("message") : null);
        // The toast is shown only on the main thread; when called from any other thread, or with
        // an empty message, it returns false without showing anything.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.show(msg);
                return true;
            }
        }
        return false;
    }

    @Override
    public Class<? extends Fragment> resolveFragment(Uri uri) {
        return null;
    }
}
