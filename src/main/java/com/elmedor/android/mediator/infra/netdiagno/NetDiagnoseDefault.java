/*
 * Fallback NetDiagnoseSource that contributes no routes: getRoutes returns the empty list held in
 * a public field.
 */
package com.elmedor.android.mediator.infra.netdiagno;

import com.elmedor.android.mediator.router.RouteHandler;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/** 默认空实现。 */
public final class NetDiagnoseDefault implements NetDiagnoseSource {
    /**
     * Built once per instance, so every getRoutes call returns this same list.
     */
    public final @NotNull List<RouteHandler> routes = CollectionsKt.emptyList();

    @Override
    public @NotNull List<RouteHandler> getRoutes() {
        return routes;
    }
}
