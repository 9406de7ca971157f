/*
 * Maps the live-sale order-payment URI to LiveSaleOpenOrderFragment hosted in
 * LiveSaleReusingActivity. Before the base router adds its parameters, the orderId query value is
 * stored as an int under the fragment's key. After the base router handles navigation, the
 * transition animation is turned off.
 */
package com.elmedor.pigeon.module.payment.router;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.elmedor.pigeon.infra.activity.LiveSaleReusingActivity;
import com.elmedor.pigeon.infra.router.BaseRouter;
import com.elmedor.pigeon.infra.router.BundleParams;
import com.elmedor.pigeon.infra.router.UriHelper2;
import com.elmedor.pigeon.module.payment.LiveSaleOpenOrderFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LiveSaleOpenOrderRouter extends BaseRouter {
    public LiveSaleOpenOrderRouter() {
        super(true, UriHelper2.buildUris("pigeon/liveSale/user/order/pay"));
    }

    @Override
    public boolean handle(@Nullable com.elmedor.android.mediator.router.Router router, @Nullable Uri uri, @Nullable Bundle bundle) {
        // The base handling runs first, so the animation override below applies to the transition
        // it has just started.
        boolean handle = super.handle(router, uri, bundle);
        Context context = router.getContext();
        Activity activity = null;
        // Only an Activity context can override transitions; any other context skips the override
        // but still returns the base result.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        if (activity != null) {
            activity.overridePendingTransition(0, 0);
        }
        return handle;
    }

    @Override
    @NotNull
    public Bundle addCommonParams(@NotNull Uri uri, @NotNull Bundle bundle) {
        // The string orderId parameter is converted to an int under the fragment's own key.
        BundleParams.parseIntParam("orderId", LiveSaleOpenOrderFragment.OPEN_ORDER_ID_KEY, bundle);
        // The target activity is placed before the base call runs, so the fragment opens in the
        // reusable live-sale activity.
        bundle.putSerializable("com.vallenix.tutor.constant.targetActivity", LiveSaleReusingActivity.class);
        super.addCommonParams(uri, bundle);
        return bundle;
    }

    @Override
    @NotNull
    public Class<? extends Fragment> resolveFragment(@Nullable Uri uri) {
        return LiveSaleOpenOrderFragment.class;
    }
}
