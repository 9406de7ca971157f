/*
 * Contract for lesson home: its routes, whether it handles a route, and showing a lesson within a
 * parent fragment.
 */
package com.elmedor.android.mediator.lessonhome;

import androidx.fragment.app.Fragment;

import com.elmedor.android.mediator.router.RouteHandler;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface LessonHomeProvider {
    @NotNull List<RouteHandler> getRoutes();
    boolean canHandle(@NotNull RouteHandler route);
    void show(@NotNull Fragment parent, int lessonId, @NotNull String saleId);
}
