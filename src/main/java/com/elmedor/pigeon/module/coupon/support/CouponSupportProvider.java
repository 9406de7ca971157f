/*
 * Exposes the coupon routes to the mediator as a one-element list that holds a CouponRouter.
 */
package com.elmedor.pigeon.module.coupon.support;

import com.elmedor.android.mediator.coupon.CouponRouteProvider;
import com.elmedor.android.mediator.router.RouteHandler;
import com.elmedor.pigeon.module.coupon.router.CouponRouter;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class CouponSupportProvider implements CouponRouteProvider {

    @Override
    public @NotNull List<RouteHandler> getRoutes() {
        // A new router and a new list are built on each call.
        return CollectionsKt.listOf((RouteHandler) new CouponRouter());
    }
}
