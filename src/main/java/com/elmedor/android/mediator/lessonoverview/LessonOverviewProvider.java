/*
 * Contract for a source of lesson overview routes, as a non-null list.
 */
package com.elmedor.android.mediator.lessonoverview;

import com.elmedor.android.mediator.router.RouteHandler;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface LessonOverviewProvider {
    @NotNull List<RouteHandler> getRoutes();
}
