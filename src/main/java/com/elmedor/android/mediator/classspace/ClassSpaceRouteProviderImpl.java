package com.elmedor.android.mediator.classspace;

import com.elmedor.android.mediator.router.RouteHandler;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class ClassSpaceRouteProviderImpl implements ClassSpaceRouteProvider {
    @NotNull
    public final List<RouteHandler> routes = CollectionsKt.emptyList();

    @NotNull
    @Override
    public List<RouteHandler> getRoutes() {
        return this.routes;
    }

    @Override
    public void refresh() {
    }
}
