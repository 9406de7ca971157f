/*
 * Gives the mediator this module's route handlers. getRoutes builds a new list of five routers on
 * each call: comment, lesson detail, open sessions, outline and past replay.
 */
package com.elmedor.pigeon.module.lessonoverview.support;

import com.elmedor.android.mediator.lessonoverview.LessonOverviewProvider;
import com.elmedor.android.mediator.router.RouteHandler;
import com.elmedor.pigeon.module.lessonoverview.overview.router.LessonCommentRouter;
import com.elmedor.pigeon.module.lessonoverview.overview.router.LessonDetailRouter;
import com.elmedor.pigeon.module.lessonoverview.overview.router.OpenSessionsRouter;
import com.elmedor.pigeon.module.lessonoverview.overview.router.PastReplayRouter;
import com.elmedor.pigeon.module.lessonoverview.overview.router.LessonOutlineRouter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/** The lesson overview module's routes: the lesson page, the lesson's comment list and outline, the open sessions and the past replay. */
public final class LessonOverviewSupport implements LessonOverviewProvider {
    @Override
    @NotNull
    public List<RouteHandler> getRoutes() {
        // Each call gets its own ArrayList, so a caller that changes it does not affect later
        // calls.
        List<RouteHandler> routes = new ArrayList<>();
        routes.add(new LessonCommentRouter());
        routes.add(new LessonDetailRouter());
        routes.add(new OpenSessionsRouter());
        routes.add(new LessonOutlineRouter());
        routes.add(new PastReplayRouter());
        return routes;
    }
}
