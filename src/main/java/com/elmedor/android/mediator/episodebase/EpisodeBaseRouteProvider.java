/*
 * Declares the Episode base route contract: refresh and release hooks alongside a non-null list of
 * route handlers.
 */
package com.elmedor.android.mediator.episodebase;

import com.elmedor.android.mediator.router.RouteHandler;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Episode 基础路由契约
 */
public interface EpisodeBaseRouteProvider {

    void refresh();

    void release();

    @NotNull
    List<RouteHandler> getRoutes();
}
