/*
 * Fallback LessonOverviewProvider whose getRoutes returns an empty list on each call, so it
 * contributes no routes.
 */
package com.elmedor.android.mediator.lessonoverview;

import com.elmedor.android.mediator.router.RouteHandler;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class LessonOverviewDefault implements LessonOverviewProvider {
    @Override
    public @NotNull List<RouteHandler> getRoutes() {
        return CollectionsKt.emptyList();
    }
}
