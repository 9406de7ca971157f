/*
 * Fallback LessonHomeProvider: it contributes no routes, claims no route and shows nothing, so
 * lesson home requests made through it have no effect.
 */
package com.elmedor.android.mediator.lessonhome;

import androidx.fragment.app.Fragment;

import com.elmedor.android.mediator.router.RouteHandler;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * 默认空实现。
 */
public final class LessonHomeDefault implements LessonHomeProvider {
    public final @NotNull List<RouteHandler> routes = CollectionsKt.emptyList();

    @Override
    public @NotNull List<RouteHandler> getRoutes() {
        return this.routes;
    }

    /**
     * Always false, so no route is treated as handled here.
     */
    @Override
    public boolean canHandle(@NotNull RouteHandler route) {
        return false;
    }

    @Override
    public void show(@NotNull Fragment parent, int lessonId, @NotNull String saleId) {
    }

}
