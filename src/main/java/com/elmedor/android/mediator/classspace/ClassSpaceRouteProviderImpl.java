/*
 * Gives the class-space routes: a single ClassSpaceRouter in a list built once per instance.
 * refresh does nothing, so getRoutes keeps returning that same list.
 */
package com.elmedor.android.mediator.classspace;

import com.elmedor.android.mediator.router.RouteHandler;
import com.elmedor.pigeon.classspace.ClassSpaceRouter;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class ClassSpaceRouteProviderImpl implements ClassSpaceRouteProvider {
    @NotNull
    public final List<RouteHandler> routes = CollectionsKt.listOf(new ClassSpaceRouter());

    @NotNull
    @Override
    public List<RouteHandler> getRoutes() {
        return this.routes;
    }

    @Override
    public void refresh() {
    }
}
