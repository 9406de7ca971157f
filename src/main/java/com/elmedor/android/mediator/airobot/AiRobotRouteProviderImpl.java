/*
 * Satisfies the AI Robot route contract with a fixed empty list, so this feature contributes no
 * route handlers.
 */
package com.elmedor.android.mediator.airobot;

import com.elmedor.android.mediator.router.RouteHandler;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * AI Robot 路由占位实现
 * <p>
 * 返回空列表。
 */
public final class AiRobotRouteProviderImpl implements AiRobotRouteProvider {

    /**
     * Built once per instance from the Kotlin standard library's emptyList, so every getRoutes
     * call returns this same empty list.
     */
    @NotNull
    public final List<RouteHandler> routes = CollectionsKt.emptyList();

    @NotNull
    @Override
    public List<RouteHandler> getRoutes() {
        return this.routes;
    }
}
