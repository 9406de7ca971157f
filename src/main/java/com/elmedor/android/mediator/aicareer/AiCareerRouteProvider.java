/*
 * Declares the contract for supplying the AI Career feature's route handlers as a non-null list.
 */
package com.elmedor.android.mediator.aicareer;

import com.elmedor.android.mediator.router.RouteHandler;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * AI Career 路由契约
 */
public interface AiCareerRouteProvider {

    @NotNull
    List<RouteHandler> getRoutes();
}
