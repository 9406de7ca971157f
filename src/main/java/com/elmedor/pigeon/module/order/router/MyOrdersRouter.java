/*
 * Maps the orders list URI to MyOrdersFragment and marks the page for a transparent status bar.
 */
package com.elmedor.pigeon.module.order.router;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.elmedor.pigeon.infra.router.BaseRouter;
import com.elmedor.pigeon.infra.router.UriHelper2;
import com.elmedor.pigeon.module.order.MyOrdersFragment;

import org.jetbrains.annotations.Nullable;

/** "pigeon/user/order/list" (OrderUris.LIST_URI): the signed-in user's orders. */
public final class MyOrdersRouter extends BaseRouter {

    public MyOrdersRouter() {
        super(true, UriHelper2.buildUris("pigeon/user/order/list"));
    }

    @Override
    public Bundle addCommonParams(Uri uri, Bundle bundle) {
        // The base params are added first, so this key overrides a same-named key set there.
        super.addCommonParams(uri, bundle);
        bundle.putBoolean("activity_transparent_status_bar", true);
        return bundle;
    }

    @Nullable
    @Override
    public Class<? extends Fragment> resolveFragment(@Nullable Uri uri) {
        // Every matched URI opens the same fragment. The uri is not read and may be null.
        return MyOrdersFragment.class;
    }
}
