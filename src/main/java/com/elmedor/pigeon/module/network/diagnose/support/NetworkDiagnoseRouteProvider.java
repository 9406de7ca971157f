/*
 * Exposes the network diagnosis route through NetDiagnoseSource; getRoutes builds a new
 * one-element list holding a fresh NetworkDiagnoseRoute on every call.
 */
package com.elmedor.pigeon.module.network.diagnose.support;

import com.elmedor.android.mediator.infra.netdiagno.NetDiagnoseSource;
import com.elmedor.android.mediator.router.RouteHandler;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class NetworkDiagnoseRouteProvider implements NetDiagnoseSource {

    @NotNull
    @Override
    public List<RouteHandler> getRoutes() {
        return CollectionsKt.listOf(new NetworkDiagnoseRoute());
    }
}
