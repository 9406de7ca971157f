/*
 * Supplies the mediator with this module's routes: each getRoutes call returns a one-element list
 * holding a new AiCareerRouter, so no router instance is shared between calls.
 */
package com.elmedor.pigeon.module.ai.career.service;

import com.elmedor.android.mediator.router.RouteHandler;
import com.elmedor.pigeon.module.ai.career.router.AiCareerRouter;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class AiCareerRouteProvider implements com.elmedor.android.mediator.aicareer.AiCareerRouteProvider {
    @NotNull
    @Override
    public List<RouteHandler> getRoutes() {
        return CollectionsKt.listOf(new AiCareerRouter());
    }
}
