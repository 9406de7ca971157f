/*
 * Declares an order module's two route handler lists: primary routes and fallback routes.
 */
package com.elmedor.android.mediator.order;

import com.elmedor.android.mediator.router.RouteHandler;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface OrderRouteSpec {

    @NotNull
    List<RouteHandler> getFallbackRoutes();

    @NotNull
    List<RouteHandler> getRoutes();
}
