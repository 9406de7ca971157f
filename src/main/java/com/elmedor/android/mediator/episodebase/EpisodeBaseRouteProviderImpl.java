/*
 * Satisfies the Episode base contract with a fixed empty route list and lifecycle hooks that do
 * nothing.
 */
package com.elmedor.android.mediator.episodebase;

import com.elmedor.android.mediator.router.RouteHandler;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Episode Base Route Provider 实现
 * <p>
 * 返回空列表占位。
 */
public final class EpisodeBaseRouteProviderImpl implements EpisodeBaseRouteProvider {

    @NotNull
    public final List<RouteHandler> routes = CollectionsKt.emptyList();

    /**
     * Both refresh and release are no-ops, so they may be called in any order or repeatedly
     * without changing what getRoutes returns.
     */
    @Override
    public void refresh() {
    }

    @Override
    public void release() {
    }

    @NotNull
    @Override
    public List<RouteHandler> getRoutes() {
        return this.routes;
    }
}
