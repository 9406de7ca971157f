/*
 * Declares the contract for supplying the coupon feature's route handlers as a non-null list.
 */
package com.elmedor.android.mediator.coupon;

import com.elmedor.android.mediator.router.RouteHandler;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 优惠券路由提供者
 */
public interface CouponRouteProvider {

    @NotNull
    List<RouteHandler> getRoutes();
}
