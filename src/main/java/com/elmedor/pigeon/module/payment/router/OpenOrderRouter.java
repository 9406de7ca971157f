/*
 * Maps the order-payment URI to OpenOrderFragment. It requests a transparent status bar and stores
 * orderId as an int under the fragment's key before the base router adds its own parameters.
 * Unlike the live-sale routers, it sets no target activity and leaves handling and transitions to
 * the base class.
 */
package com.elmedor.pigeon.module.payment.router;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.elmedor.pigeon.infra.router.BaseRouter;
import com.elmedor.pigeon.infra.router.BundleParams;
import com.elmedor.pigeon.infra.router.UriHelper2;
import com.elmedor.pigeon.module.payment.OpenOrderFragment;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OpenOrderRouter extends BaseRouter {
    public OpenOrderRouter() {
        super(true, UriHelper2.buildUris("pigeon/user/order/pay"));
    }

    @Override
    @NotNull
    public Bundle addCommonParams(@NotNull Uri uri, @NotNull Bundle bundle) {
        bundle.putBoolean("activity_transparent_status_bar", true);
        // The URI's orderId becomes an int under OpenOrderFragment.OPEN_ORDER_ID.
        BundleParams.parseIntParam("orderId", OpenOrderFragment.OPEN_ORDER_ID, bundle);
        super.addCommonParams(uri, bundle);
        return bundle;
    }

    @Override
    @NotNull
    public Class<? extends Fragment> resolveFragment(@Nullable Uri uri) {
        return OpenOrderFragment.class;
    }
}
