/*
 * Holds two read-only empty lists, one for primary and one for fallback routes, created once per
 * instance and returned as the same objects by their getters, so the order module adds no route
 * handlers at either level.
 */
package com.elmedor.android.mediator.order;

import com.elmedor.android.mediator.router.RouteHandler;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class OrderRouteConfig implements OrderRouteSpec {

    @NotNull
    public final List<RouteHandler> routes = CollectionsKt.emptyList();

    @NotNull
    public final List<RouteHandler> fallbackRoutes = CollectionsKt.emptyList();

    @Override
    @NotNull
    public List<RouteHandler> getRoutes() {
        return this.routes;
    }

    @Override
    @NotNull
    public List<RouteHandler> getFallbackRoutes() {
        return this.fallbackRoutes;
    }
}
