/*
 * Builds lesson overview route Uris: a lesson detail route and an open sessions route carrying a
 * grade id. Both static methods take the router instance first and a defaults bit mask last.
 */
package com.elmedor.android.mediator.lessonoverview;

import android.net.Uri;

import com.elmedor.android.common.extension.RouteBuilder;
import com.elmedor.android.mediator.Mediator;

import org.jetbrains.annotations.NotNull;

/** 课程路由构建。 */
public final class LessonOverviewRouter {
    public static final @NotNull LessonOverviewRouter INSTANCE = new LessonOverviewRouter();

    /** 课程详情路由。 */
    public static Uri lessonDetailUri(
            LessonOverviewRouter router,
            int lessonId,
            int teamId,
            long saleId,
            String source,
            int defaults
    ) {
        // Bit 4 of defaults omits saleId, sending liveSaleId=0; e.g. saleId 99 with defaults 4
        // still yields liveSaleId=0.
        long finalSaleId = (defaults & 4) != 0 ? 0L : saleId;
        return RouteBuilder.toUri(RouteBuilder.fullRoute("pigeon/lesson/detail")
                + "?lessonId=" + lessonId
                + "&teamId=" + teamId
                + "&liveSaleId=" + finalSaleId
        );
    }

    /** 开课页路由。 */
    public static Uri openSessionsUri(LessonOverviewRouter router, int gradeId, int defaults) {
        // Bit 1 omits gradeId, which is then read from the user service's current grade value;
        // e.g. gradeId 3 with defaults 0 gives gradeId=3.
        int finalGradeId = (defaults & 1) != 0 ? Mediator.userService().getGradeValue() : gradeId;
        return RouteBuilder.toUri("pigeon/opensessions?gradeId=" + finalGradeId);
    }
}
