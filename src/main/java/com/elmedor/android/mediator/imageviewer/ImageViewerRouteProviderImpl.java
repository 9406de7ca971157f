/*
 * Satisfies the image viewer route contract with a fixed empty list held per instance and returned
 * unchanged by getRoutes, so no routes are added.
 */
package com.elmedor.android.mediator.imageviewer;

import com.elmedor.android.mediator.router.RouteHandler;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class ImageViewerRouteProviderImpl implements ImageViewerRouteProvider {

    @NotNull
    public final List<RouteHandler> routes = CollectionsKt.emptyList();

    @NotNull
    @Override
    public List<RouteHandler> getRoutes() {
        return this.routes;
    }
}
