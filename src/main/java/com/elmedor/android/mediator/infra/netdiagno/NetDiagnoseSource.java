/*
 * Contract for a source that supplies a non-null list of route handlers.
 */
package com.elmedor.android.mediator.infra.netdiagno;

import com.elmedor.android.mediator.router.RouteHandler;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface NetDiagnoseSource {
    @NotNull List<RouteHandler> getRoutes();
}
