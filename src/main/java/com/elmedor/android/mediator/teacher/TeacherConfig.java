/*
 * Gives TeacherSpec a single final, read-only empty route list, so the teacher module registers no
 * route handlers and every getRoutes call returns the same list.
 */
package com.elmedor.android.mediator.teacher;

import com.elmedor.android.mediator.router.RouteHandler;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class TeacherConfig implements TeacherSpec {

    @NotNull
    public final List<RouteHandler> routes = CollectionsKt.emptyList();

    @Override
    @NotNull
    public List<RouteHandler> getRoutes() {
        return this.routes;
    }
}
