/*
 * Declares the Class Space route contract: a non-null list of route handlers plus a refresh hook
 * with no arguments or result.
 */
package com.elmedor.android.mediator.classspace;

import com.elmedor.android.mediator.router.RouteHandler;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ClassSpaceRouteProvider {

    @NotNull
    List<RouteHandler> getRoutes();

    void refresh();
}
