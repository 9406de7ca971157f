/*
 * Declares the contract for supplying the AI Robot feature's route handlers as a non-null list.
 */
package com.elmedor.android.mediator.airobot;

import com.elmedor.android.mediator.router.RouteHandler;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * AI Robot 路由契约
 */
public interface AiRobotRouteProvider {

    @NotNull
    List<RouteHandler> getRoutes();
}
