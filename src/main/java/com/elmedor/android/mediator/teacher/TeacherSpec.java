/*
 * Declares the teacher module's one contribution, its list of route handlers.
 */
package com.elmedor.android.mediator.teacher;

import com.elmedor.android.mediator.router.RouteHandler;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface TeacherSpec {

    @NotNull
    List<RouteHandler> getRoutes();
}
