/*
 * Gives the mediator the lesson home module's route handlers and opens the lesson home page
 * through UriRouterRegistry. Loading the class registers a deserializer so that JSON agendas
 * become their concrete BaseAgendaItem subclasses. Routes are made once per provider instance and
 * returned as the same list on each call.
 */
package com.elmedor.pigeon.module.lessonhome.support;

import androidx.fragment.app.Fragment;

import com.elmedor.android.common.helper.ActivityStarter;
import com.elmedor.android.common.helper.JsonHelper;
import com.elmedor.android.mediator.lessonhome.LessonHomeProvider;
import com.elmedor.android.mediator.lessonhome.LessonHomeRouter;
import com.elmedor.android.mediator.router.RouteHandler;
import com.elmedor.pigeon.infra.router.UriRouterRegistry;
import com.elmedor.pigeon.module.lesson.base.model.AgendaItemDeserializer;
import com.elmedor.pigeon.module.lesson.base.model.BaseAgendaItem;
import com.elmedor.pigeon.module.lessonhome.router.EpisodeCommentRouter;
import com.elmedor.pigeon.module.lessonhome.router.EpisodeDetailRouter;
import com.elmedor.pigeon.module.lessonhome.router.StudyProgressRouter;

import org.jetbrains.annotations.NotNull;

import java.util.Arrays;
import java.util.List;

/**
 * The lesson home module's routes: the lesson home page, episode comments, study progress and the
 * episode details.
 */
public final class LessonHomeSupportProvider implements LessonHomeProvider {
    static {
        // The agendas arrive as BaseAgendaItem: their "type" tells the card class.
        JsonHelper.registerDeserializer(BaseAgendaItem.class, new AgendaItemDeserializer());
    }

    /**
     * Arrays.asList gives a fixed-size list, so adding to or removing from the result of getRoutes
     * throws. The first entry is fully qualified because the imported mediator LessonHomeRouter
     * shares its simple name.
     */
    private final List<RouteHandler> routes = Arrays.asList(
            new com.elmedor.pigeon.module.lessonhome.router.LessonHomeRouter(),
            new EpisodeCommentRouter(),
            new StudyProgressRouter(),
            new EpisodeDetailRouter());

    @Override
    public @NotNull List<RouteHandler> getRoutes() {
        return routes;
    }

    @Override
    public boolean canHandle(@NotNull RouteHandler route) {
        // Returns false for every route it is asked about.
        return false;
    }

    /** Opens the lesson home page of lessonId from parent. */
    @Override
    public void show(@NotNull Fragment parent, int lessonId, @NotNull String saleId) {
        // When parent is not an ActivityStarter, nothing is opened and no error is raised.
        if (parent instanceof ActivityStarter) {
            // Routes to the lesson home URI for lessonId, with an empty string and 2 as its other
            // arguments and no extra route arguments.
            UriRouterRegistry.route((ActivityStarter) parent, LessonHomeRouter.lessonHomeUri(lessonId, "", 2), null);
        }
    }
}
