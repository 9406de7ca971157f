/*
 * Builds lesson route Uris: an episode detail route from lesson and episode ids, and a lesson home
 * route from a lesson id and launch source.
 */
package com.elmedor.android.mediator.lessonhome;

import android.net.Uri;

import com.elmedor.android.common.extension.RouteBuilder;

import org.jetbrains.annotations.NotNull;

/** 课程主页路由构建。 */
public final class LessonHomeRouter {
    /** 单集详情路由。 */
    public static final @NotNull Uri episodeDetailUri(int lessonId, int episodeId) {
        return RouteBuilder.toUri(RouteBuilder.fullRoute("pigeon/episode/detail")
                + "?lessonId=" + lessonId
                + "&episodeId=" + episodeId
        );
    }

    /** 课程主页路由。 */
    public static Uri lessonHomeUri(int lessonId, String launchFrom, int defaults) {
        // Bit 2 of defaults marks launchFrom as omitted; e.g. lessonHomeUri(7, x, 2) gives the
        // query lessonId=7&launchFrom= with no value after it.
        String finalLaunchFrom = (defaults & 2) != 0 ? "" : launchFrom;
        return RouteBuilder.toUri(RouteBuilder.fullRoute("pigeon/lessonHome/detail")
                + "?lessonId=" + lessonId
                + "&launchFrom=" + finalLaunchFrom
        );
    }
}
